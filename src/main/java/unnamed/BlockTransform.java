package unnamed;

/**
 * One step over a block of bytes.
 */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
