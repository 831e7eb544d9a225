package app.game.ui;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** On the wire: the type byte, then the text as modified UTF-8 with its 2-byte length. */
final class Packet {
    final byte type;
    /**
     * Defaults to empty because writeUTF needs a non-null string.
     */
    String text = "";

    Packet(final byte type) {
        this.type = type;
    }

    void write(final DataOutputStream out) throws IOException {
        out.writeByte(type);
        // writeUTF throws UTFDataFormatException if the text encodes to more than 65535 bytes.
        out.writeUTF(text);
        out.flush();
    }

    static Packet read(final DataInputStream in) throws IOException {
        final Packet p = new Packet(in.readByte());
        // Blocks until the whole packet is in; end of stream throws EOFException.
        p.text = in.readUTF();
        return p;
    }
}
