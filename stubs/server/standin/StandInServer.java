/*
 * STAND-IN for the app's backend, which can't be had. It answers the endpoints of
 * com.dranelio.xgq_integral.api.Api that the app calls on 127.0.0.1 with the {"status","message","result"} envelope
 * that OkNetHelper reads, from the data in stubs/server/standin/data.json, and serves the files the
 * app downloads (banner image, apk, the H5 bundle zipped from stubs/h5). It sends no SMS: it logs
 * the code. Used by tests and the start command only (see README).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StandInServer {
    private static final File DATA = new File("stubs/server/standin/data.json");
    private static final File H5_DIR = new File("stubs/h5");

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final File uploadDir;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final JsonArray merchants;
    private final JsonArray banners;
    private final String mallUrl;
    private volatile String appVersion;
    private volatile String h5Version;
    private final Random random = new Random();

    private StandInServer(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new FileReader(DATA)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("users"))
            users.put(str(user.getAsJsonObject(), "phone"), user.getAsJsonObject());
        merchants = data.getAsJsonArray("merchants");
        banners = data.getAsJsonArray("banners");
        mallUrl = str(data, "mallUrl");
        appVersion = str(data.getAsJsonObject("versions"), "member");
        h5Version = str(data.getAsJsonObject("versions"), "member_h5");
        uploadDir = Files.createTempDirectory("standin-upload").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in API server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued to phone, or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Registers phone directly and returns a login token for it. */
    public String addUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        users.put(phone, user);
        return newToken(phone);
    }

    public void setAppVersion(String version) {
        appVersion = version;
    }

    public void setH5Version(String version) {
        h5Version = version;
    }

    public File uploadDir() {
        return uploadDir;
    }

    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains(".."))
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/api/"))
                api(ex, path);
            else
                file(ex, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data"))
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
        else
            parseQuery(new String(body, StandardCharsets.UTF_8), p);
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject user = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
        JsonObject answer = new JsonObject();
        if (user == null && !path.startsWith("/api/public/")) {
            answer.addProperty("status", "login");
            answer.addProperty("message", "请先登录");
        } else {
            try {
                JsonElement result = route(path, p, files, user);
                if (result == null) {
                    send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer.addProperty("status", "0");
                answer.addProperty("message", "ok");
                answer.add("result", result);
            } catch (Refused r) {
                answer.addProperty("status", "1");
                answer.addProperty("message", r.getMessage());
            }
        }
        send(ex, 200, "application/json;charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The result of one endpoint, or null for an unknown path. */
    private JsonElement route(String path, Map<String, String> p, Map<String, byte[]> files, JsonObject user) throws Refused, IOException {
        JsonObject result = new JsonObject();
        switch (path) {
            case "/api/public/version/member":
                result.addProperty("appVersion", appVersion);
                result.addProperty("downUrl", baseUrl + "/files/app.apk");
                return result;
            case "/api/public/version/member_h5":
                result.addProperty("appVersion", h5Version);
                result.addProperty("downUrl", baseUrl + "/files/h5.zip");
                return result;
            case "/api/public/code/sms/send": {
                String phone = need(p, "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return result;
            }
            case "/api/public/member/reg": {
                String phone = checkCode(p);
                if (users.containsKey(phone))
                    throw new Refused("该手机号已注册");
                JsonObject created = new JsonObject();
                created.addProperty("phone", phone);
                created.addProperty("password", need(p, "password"));
                created.addProperty("parent", p.get("parent"));
                users.put(phone, created);
                return result;
            }
            case "/api/public/member/login": {
                JsonObject found = users.get(need(p, "phone"));
                if (found == null || !str(found, "password").equals(p.get("password")))
                    throw new Refused("手机号或密码错误");
                result.addProperty("userToken", newToken(str(found, "phone")));
                result.addProperty("phone", str(found, "phone"));
                return result;
            }
            case "/api/public/member/get_password": {
                JsonObject found = users.get(checkCode(p));
                if (found == null)
                    throw new Refused("该手机号未注册");
                found.addProperty("password", need(p, "password"));
                return result;
            }
            case "/api/member/user/info": {
                JsonObject info = user.deepCopy();
                info.remove("password");
                return info;
            }
            case "/api/merchant/user/alipay": {
                if (!"1".equals(p.get("apply")))
                    throw new Refused("缺少参数 apply");
                try {
                    user.addProperty("addressLat", Double.parseDouble(need(p, "addressLat")));
                    user.addProperty("addressLon", Double.parseDouble(need(p, "addressLon")));
                } catch (NumberFormatException e) {
                    throw new Refused("地址不正确");
                }
                return result;
            }
            case "/api/member/user/bind":
                user.addProperty("merchantUuid", str(find(merchants, "userUuid", need(p, "uuid"), "商户不存在"), "userUuid"));
                return result;
            case "/api/member/user/bind_phone":
                user.addProperty("merchantUuid", str(find(merchants, "phone", need(p, "phone"), "推荐人不存在"), "userUuid"));
                return result;
            case "/api/member/idname":
                user.addProperty("idname", need(p, "idname"));
                return result;
            case "/api/public/cj/mall":
                return new JsonPrimitive(baseUrl + mallUrl);
            case "/api/public/banner_list": {
                String position = need(p, "position");
                JsonArray list = new JsonArray();
                for (JsonElement banner : banners)
                    if (position.equals(str(banner.getAsJsonObject(), "position")))
                        list.add(banner);
                result.add("list", list);
                return result;
            }
            case "/api/merchant/private/base/uuid":
                return find(merchants, "userUuid", need(p, "uuid"), "商户不存在");
            case "/api/public/file/image": {
                byte[] file = files.get("file");
                if (file == null)
                    throw new Refused("缺少文件");
                String name = UUID.randomUUID() + extension(p.get("file"));
                Files.write(new File(uploadDir, name).toPath(), file);
                result.addProperty("url", baseUrl + "/upload/" + name);
                return result;
            }
            default:
                return null;
        }
    }

    private String checkCode(Map<String, String> p) throws Refused {
        String phone = need(p, "phone");
        if (!need(p, "code").equals(codes.get(phone)))
            throw new Refused("验证码错误");
        codes.remove(phone);
        return phone;
    }

    private String newToken(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    private static String need(Map<String, String> p, String key) throws Refused {
        String value = p.get(key);
        if (value == null || value.isEmpty())
            throw new Refused("缺少参数 " + key);
        return value;
    }

    private static JsonObject find(JsonArray records, String key, String value, String missing) throws Refused {
        for (JsonElement record : records)
            if (value.equals(str(record.getAsJsonObject(), key)))
                return record.getAsJsonObject();
        throw new Refused(missing);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        if (path.equals("/files/banner.png"))
            bytes = bannerPng();
        else if (path.equals("/files/app.apk"))
            bytes = zip(null, "stand-in.txt");
        else if (path.equals("/files/h5.zip"))
            bytes = zip(H5_DIR, "");
        else if (path.startsWith("/h5/") && new File(H5_DIR, path.substring(4)).isFile())
            bytes = Files.readAllBytes(new File(H5_DIR, path.substring(4)).toPath());
        else if (path.startsWith("/upload/") && new File(uploadDir, path.substring(8)).isFile())
            bytes = Files.readAllBytes(new File(uploadDir, path.substring(8)).toPath());
        if (bytes == null)
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else
            send(ex, 200, contentType(path), bytes);
    }

    private static byte[] bannerPng() throws IOException {
        BufferedImage image = new BufferedImage(360, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                image.setRGB(x, y, 0x2E7D32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Zips the files of dir (recursively), or, for a null dir, one small text entry named prefix. */
    private static byte[] zip(File dir, String prefix) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            if (dir == null) {
                zip.putNextEntry(new ZipEntry(prefix));
                zip.write("stand-in apk".getBytes(StandardCharsets.UTF_8));
            } else {
                addToZip(zip, dir, prefix);
            }
        }
        return out.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null)
            return;
        for (File child : children) {
            if (child.isDirectory()) {
                addToZip(zip, child, prefix + child.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + child.getName()));
                zip.write(Files.readAllBytes(child.toPath()));
            }
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".html"))
            return "text/html;charset=utf-8";
        if (path.endsWith(".png"))
            return "image/png";
        if (path.endsWith(".js"))
            return "application/javascript";
        if (path.endsWith(".css"))
            return "text/css";
        if (path.endsWith(".zip"))
            return "application/zip";
        if (path.endsWith(".apk"))
            return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static String extension(String fileName) {
        return fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')) : "";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty())
            return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go into p; file parts into files, with their file name in p under the part name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0)
                break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String head = new String(body, partStart, headEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILE_NAME.matcher(head);
            if (name.find()) {
                if (fileName.find()) {
                    files.put(name.group(1), content);
                    p.put(name.group(1), fileName.group(1));
                } else {
                    p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++)
                if (hay[i + j] != needle[j])
                    continue outer;
            return i;
        }
        return -1;
    }
}
