/*
 * Stand-in for the app's server: file upload. /file/upload takes multipart/form-data (parts "origUrl"
 * and "file"), keeps the file's bytes and answers its path; BackendServer serves those bytes back on
 * GET at that path, whatever host the app puts in front of it.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Uploads {

    private Uploads() {
    }

    static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    static void register(Map<String, BackendServer.Route> r, Store s) {
        r.put("/file/upload", c -> {
            c.user();
            Part file = parse(c.raw, c.contentType).get("file");
            if (file == null || file.data.length == 0) {
                throw new BackendServer.Fail(-1, "没有收到文件");
            }
            String ext = "";
            if (file.filename != null && file.filename.lastIndexOf('.') >= 0) {
                ext = file.filename.substring(file.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT);
                if (!ext.matches("\\.[a-z0-9]{1,5}")) {
                    ext = "";
                }
            }
            String path = "/upload/" + s.newId() + ext;
            s.files.put(path, new Store.StoredFile(file.data, typeOf(path, file.type)));
            return path;
        });
    }

    /** Content type for serving: the uploaded part's own type when specific, else by extension. */
    static String typeOf(String path, String partType) {
        if (partType != null && !partType.isEmpty() && !partType.endsWith("/*")) {
            return partType;
        }
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        if (p.endsWith(".webp")) {
            return "image/webp";
        }
        if (p.endsWith(".mp4") || p.endsWith(".m4a")) {
            return "audio/mp4";
        }
        if (p.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    /** Parts of a multipart/form-data body by their field name. */
    static Map<String, Part> parse(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        String boundary = param(contentType, "boundary");
        if (!contentType.toLowerCase(Locale.ROOT).startsWith("multipart/") || boundary == null) {
            throw new BackendServer.Fail(-1, "需要 multipart/form-data 请求");
        }
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return parts;
        }
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int hStart = pos + 2;    // past the CRLF after the boundary
            int hEnd = indexOf(body, headEnd, hStart);
            if (hEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, hEnd + 4);
            if (next < 0) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, hStart, hEnd - hStart, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (name.equals("content-disposition")) {
                    part.name = param(value, "name");
                    part.filename = param(value, "filename");
                } else if (name.equals("content-type")) {
                    part.type = value;
                }
            }
            part.data = Arrays.copyOfRange(body, hEnd + 4, next);
            if (part.name != null) {
                parts.put(part.name, part);
            }
            pos = next + delim.length;
        }
        return parts;
    }

    /** A parameter of a header value such as {@code form-data; name="file"; filename="a.jpg"}. */
    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
