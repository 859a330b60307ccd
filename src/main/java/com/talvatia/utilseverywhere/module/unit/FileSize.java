/*
 * Converts sizes between byte units by powers of 1024.
 */
package com.talvatia.utilseverywhere.module.unit;

/**
 * 字节大小
 */
public class FileSize {

    public static final int B = 0;
    public static final int KB = 1;
    public static final int MB = 2;
    public static final int GB = 3;

    public static float format(float src, int inputUnit, int outputUnit) {
        // The exponent is inputUnit minus outputUnit: 2 MB to KB is 2*1024^1 = 2048, and 2048 KB
        // to MB is 2048*1024^-1 = 2.
        return (float) (src * Math.pow(1024, inputUnit - outputUnit));
    }

    public static float formatByte(long src, int inputUnit) {
        // E.g. formatByte(3, KB) returns 3072.
        return format(src, inputUnit, B);
    }
}
