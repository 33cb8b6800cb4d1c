/*
 * Holds an 8.3 name as 11 space-padded ASCII bytes, 8 for the name and 3 for the extension, and
 * turns them back into a dotted display name. Equality compares the backing arrays.
 */
package fat;

import util.ViewUtils;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public class ShortName {
    
    public ByteBuffer bytes;

    public ShortName(final String name, final String extension) {

        // Names longer than 8 characters are truncated, but the extension is copied at its full
        // length, so one longer than 3 makes arraycopy throw.
        final byte[] bytes = new byte[11];
        Arrays.fill(bytes, (byte) ' ');
        final int nameLen = Math.min(name.length(), 8);

        System.arraycopy(name.getBytes(Charset.forName("ASCII")), 0, bytes, 0, nameLen);
        System.arraycopy(extension.getBytes(Charset.forName("ASCII")), 0, bytes, 8, extension.length());

        if (bytes[0] == 229) {
            bytes[0] = (byte) 5;
        }

        this.bytes = ByteBuffer.wrap(bytes);
    }
    
    public ShortName(ByteBuffer bytes) {
        this.bytes = bytes;
    }

    public String getDisplayName() {
        final char[] name = new char[8];
        final char[] extension = new char[3];
        
        for (int i = 0; i < 8; i++) {
            name[i] = (char) (bytes.get(i) & 0xFF);
        }
        // A leading byte 5 stands for character 229, which FAT stores as 5 because 0xE5 in that
        // spot marks a deleted entry.
        if (bytes.get(0) == 5) {
            name[0] = (char) 229;
        }
        
        for (int i = 0; i < 3; i++) {
            extension[i] = (char) (bytes.get(i + 8) & 0xFF);
        }
        
        // Trimming drops the padding, so "README  TXT" shows as README.TXT and an all-blank
        // extension gives no dot.
        final String nameStr = new String(name).trim();
        final String extensionStr = new String(extension).trim();
        
        if (!extensionStr.isEmpty()) {
            return ViewUtils.join(nameStr, ".", extensionStr);
            
        } else {
            return nameStr;
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof ShortName)) {
            return false;
        }
        
        final ShortName b = (ShortName)o;
        
        // Compares the backing arrays, so both buffers must be array-backed, as wrap and allocate
        // give.
        return Arrays.equals(bytes.array(), b.bytes.array());
    }
    
    @Override
    public String toString() {
        return getDisplayName();
    }
}
