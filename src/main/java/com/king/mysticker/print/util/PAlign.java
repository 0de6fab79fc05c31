package com.king.mysticker.print.util;

/**
 * Alignment choices; NONE stands beside the three positional values.
 */
public enum PAlign {

    START,
    CENTER,
    END,
    NONE,
}
