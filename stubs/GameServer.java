// A stand-in for the game's server, which is not here. It listens on a port of this machine, prints
// each packet that the game sends (a type byte, then the text as DataOutputStream.writeUTF writes it)
// and sends each chat packet (type 2) back. Start: java stubs/GameServer.java [port, default 5555]
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5555;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("listening on port " + port);
            while (true) {
                Socket client = server.accept();
                new Thread(() -> serve(client)).start();
            }
        }
    }

    static void serve(Socket client) {
        try (Socket c = client;
                DataInputStream in = new DataInputStream(c.getInputStream());
                DataOutputStream out = new DataOutputStream(c.getOutputStream())) {
            while (true) {
                byte type = in.readByte();
                String text = in.readUTF();
                System.out.println("packet " + type + " \"" + text + "\"");
                if (type == 2) {
                    out.writeByte(type);
                    out.writeUTF(text);
                    out.flush();
                }
            }
        } catch (IOException e) {
            System.out.println("connection closed");
        }
    }
}
