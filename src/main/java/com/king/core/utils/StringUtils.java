package com.king.core.utils;

import com.zennonia.hu.utils.HexByteUtils;

public class StringUtils {

    /**
     * Hex string to bytes, e.g. "1b6101" to {0x1b, 0x61, 0x01}.
     */
    public static byte[] hexStringToBytes(String hexString) {
        return HexByteUtils.hexStrToByteArray(hexString);
    }
}
