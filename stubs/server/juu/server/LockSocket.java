/*
 * stubs/server (see StubServer): the smart lock's end of the WebSocket the app opens at
 * <juu.lock.ws><token> (LockAddfingerActivity), answering as the lock would (LockApi.lockAnswers).
 * A small server side of RFC 6455 on a plain socket: the opening handshake, text, ping and close
 * frames (the client masks its frames, the server does not).
 *
 * The JDK HttpServer closes an exchange's streams after "101 Switching Protocols", so the lock has
 * its own listener: at the host and port of -Djuu.lock.ws (the app's setting; the tests set both
 * from the pom) or, when that is not given, at the server's port + 1.
 */
package juu.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds a listener at the host and port of the juu.lock.ws URI and serves each accepted connection
 * on its own daemon thread. A request with the wrong path or upgrade headers gets a 404; otherwise
 * the handshake is answered with the SHA-1 and Base64 accept value. Frames are then read in a
 * loop: a close is echoed and ends the connection, a ping gets a pong, and fragments are joined
 * until the final bit. Each complete text message goes to LockApi.lockAnswers under the store's
 * lock, and every answer returns as one unmasked text frame; binary messages get none.
 */
final class LockSocket {
    private static final String PATH = "/lock/webSocket/";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private LockSocket() {
    }

    /** Opens the lock's listener beside the server started on port. */
    static String listen(StubServer s, int port) throws IOException {
        URI uri = URI.create(System.getProperty("juu.lock.ws", "ws://127.0.0.1:" + (port + 1) + PATH));
        ServerSocket listener = new ServerSocket();
        listener.bind(new InetSocketAddress(uri.getHost(), uri.getPort()));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket c = listener.accept();
                    Thread t = new Thread(() -> serve(s.store, c), "stub lock connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub lock");
        accept.setDaemon(true);
        accept.start();
        return uri.toString();
    }

    private static void serve(Store store, Socket socket) {
        try (Socket c = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
            OutputStream out = c.getOutputStream();
            String[] head = readHead(in).split("\r\n");
            String[] line = head[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < head.length; i++) {
                int colon = head[i].indexOf(':');
                if (colon > 0) headers.put(head[i].substring(0, colon).trim().toLowerCase(), head[i].substring(colon + 1).trim());
            }
            String key = headers.get("sec-websocket-key");
            if (line.length < 2 || !line[1].startsWith(PATH) || key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String token = line[1].substring(PATH.length());
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int messageType = 0;
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    send(out, 0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    send(out, 0xA, payload);
                } else if (opcode == 0x1 || opcode == 0x2 || opcode == 0x0) {
                    if (opcode != 0) messageType = opcode;
                    message.write(payload);
                    if ((b0 & 0x80) == 0) continue;
                    byte[] whole = message.toByteArray();
                    message.reset();
                    if (messageType != 0x1) continue;
                    Iterable<String> answers;
                    synchronized (store) {
                        answers = LockApi.lockAnswers(store, token, new String(whole, StandardCharsets.UTF_8));
                    }
                    for (String a : answers) send(out, 0x1, a.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception closed) {
            // the app closed or cancelled the socket
        }
    }

    private static String readHead(DataInputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.readUnsignedByte();
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.ISO_8859_1.name());
    }

    private static synchronized void send(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xFF);
        } else {
            frame.write(127);
            for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }
}
