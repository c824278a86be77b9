package zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * ZipCrc computes the CRC32 of the central directory of a zip file.
 */
abstract class ZipCrc {

    /**
     * Hashes exactly centralDirSize bytes starting at centralDirOffset, in chunks of up to 16 KiB.
     * If the file ends before that many bytes are read, the loop stops and returns the CRC of what
     * was read.
     */
    static long computeCrc(RandomAccessFile file, EndRecord endRecord) throws IOException {
        CRC32 crc = new CRC32();
        long length = endRecord.centralDirSize;
        file.seek(endRecord.centralDirOffset);
        byte[] bytes = new byte[16384];

        // Each read asks only for the bytes still owed, so the CRC never covers data past the
        // directory. A size of 40000 reads 16384, 16384, then 7232. A size of 0 reads nothing and
        // returns the CRC of no bytes.
        int count = file.read(bytes, 0, (int) Math.min(bytes.length, length));
        for (; count != -1; ) {
            crc.update(bytes, 0, count);
            length -= count;
            if (length == 0) {
                break;
            }
            count = file.read(bytes, 0, (int) Math.min(bytes.length, length));
        }

        return crc.getValue();
    }

    static EndRecord readEndRecord(RandomAccessFile file) throws IOException {

        // 22 bytes is the size of an end of central directory record without a comment
        long zipLengthNoComment = file.length() - 22;
        if (zipLengthNoComment < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        // the comment can be at most 65535 bytes long
        long searchStartLocation =
                Math.max(zipLengthNoComment - 65536, 0);
        // Scans backward from the last possible record start, so the signature nearest the end of
        // the file wins.
        for (long location = zipLengthNoComment; location >= searchStartLocation; location--) {
            file.seek(location);
            // end of central directory signature, stored little-endian
            if (file.readInt() == Integer.reverseBytes(101010256)) {
                // Skip the disk numbers and the entry counts
                file.skipBytes(2);
                file.skipBytes(2);

                file.skipBytes(2);
                file.skipBytes(2);

                // Read the pertinent information
                EndRecord endRecord = new ZipCrc.EndRecord();
                // The size and offset are unsigned 32-bit values. The mask keeps values of 2^31
                // and above positive in the long.
                endRecord.centralDirSize = Integer.reverseBytes(file.readInt()) & 0xFFFFffffL;
                endRecord.centralDirOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFffffL;

                return endRecord;
            }
        }
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Any failure, including a checked IOException or ZipException, reaches the caller unwrapped.
     */
    static long crcOfFile(File file) {
        long computedValue;

        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                EndRecord endRecord = readEndRecord(raf);
                computedValue = computeCrc(raf, endRecord);
            } finally {
                // Closed in finally, so the handle is released even when no signature is found.
                raf.close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

        return computedValue;
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class EndRecord {

        long centralDirOffset;

        long centralDirSize;
    }
}
