package com.king.mysticker.print.util;

/**
 * Alignment choices; NONE stands beside the three positional values, and the two CENTER_ widths
 * take the caller's left blank.
 */
public enum PAlign {

    LEFT,
    CENTER,
    RIGHT,
    NONE,
    CENTER_486,
    CENTER_576,
}
