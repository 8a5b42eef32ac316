/*
 * Stand-in: decodes nothing and hands the bytes back unchanged, so the address that the code hides
 * stays hidden. The lookup address comes from the setting scan_url instead (see VirusScanThread).
 */
package com.braromex.utils;

public class Decryptor {
    /**
     * Returns data as given; the key is not read.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        return data;
    }
}
