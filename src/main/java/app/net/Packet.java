package app.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message to the game server: a command and what is written to out. On the wire it is the
 * command, the payload's length and the payload.
 */
public final class Packet {

    public final byte command;
    private final ByteArrayOutputStream payload = new ByteArrayOutputStream();
    public final DataOutputStream out = new DataOutputStream(payload);

    public Packet(byte command) {
        this.command = command;
    }

    void writeTo(DataOutputStream stream) throws IOException {
        stream.writeByte(command);
        stream.writeInt(payload.size());
        payload.writeTo(stream);
        stream.flush();
    }
}
