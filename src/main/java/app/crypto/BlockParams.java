/*
 * Holds a block size and an offset, both set by the constructor.
 */
package app.crypto;

public class BlockParams {

    public int blockSize;
    public int offset;

    public BlockParams(int blockSize, int offset, int hashSize){
        this.blockSize = blockSize;
        this.offset = offset;
    }
}
