package com.king.core.permission;

/**
 * Permission helper type; FirmwareActivity holds a field of it.
 */
public class PermissionCenter {
}
