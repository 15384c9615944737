/*
 * Answers from listings read once from the data file at start, so results never change while it
 * runs, unlike the live site whose postings come and go; pictures are drawn on request as solid
 * colour blocks, not the photos that were posted.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the classifieds site, which no machine here reaches: a small site on this machine
 * (HTTPS on 443, HTTP on 80) that serves, from its own listings data file, the search pages, the
 * ad pages, their contact pages and the pictures in the markup that the app's parsers read. The app's hosts are pointed
 * here by the JVM's hosts file, and its trust store holds this server's key.
 *
 * Searches filter by each parameter that the app's filter dialogs send, with one rule: a min_ or
 * max_ parameter (and minSqft/maxSqft) compares numbers, any other keeps the listings that hold
 * one of its values among their search values. query/srchType, postedToday, auto_make_model, sort
 * and s have their own rules. Miles from a ZIP code (search_distance, postal) need places that the
 * data does not have, so those two are left out.
 *
 * Run: java stubs/site/SiteStandIn.java KEYSTORE.p12 PASSWORD LISTINGS.tsv
 */
public class SiteStandIn {
    static final int PAGE = 120;
    static final Pattern PICTURE = Pattern.compile("/([A-Za-z0-9]+)_(\\d+)x(\\d+)[a-z]*\\.jpg");
    static final Pattern AD = Pattern.compile("/[a-z]+/(\\d+)\\.html");
    static final Pattern RANGE = Pattern.compile("(min|max)_?(.+)");
    static final List<String> OWN_RULES = List.of("query", "srchType", "postedToday", "auto_make_model", "sort", "s",
            "search_distance", "postal");

    /** One listing: a line of the data file. */
    static class Ad {
        String id, area, subarea, code, date, price, housing, hood, title, address, body;
        String[] pictures, attributes;
        /** The values that the app's filters search by, under the parameters' names. */
        Map<String, List<String>> values = new HashMap<>();

        int priceValue() {
            return price.isEmpty() ? -1 : Integer.parseInt(price.replaceAll("[^0-9]", ""));
        }

        String path() {
            return "/" + code + "/" + id + ".html";
        }
    }

    static final List<Ad> ads = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[2]), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            Ad ad = new Ad();
            ad.id = f[0];
            ad.area = f[1];
            ad.subarea = f[2];
            ad.code = f[3];
            // "today" stands for the day the stand-in starts.
            ad.date = f[4].replace("today", LocalDate.now().toString());
            ad.price = f[5];
            ad.housing = f[6];
            ad.hood = f[7];
            ad.title = f[8];
            ad.pictures = f[9].isEmpty() ? new String[0] : f[9].split(",");
            ad.attributes = f[10].isEmpty() ? new String[0] : f[10].split(";");
            ad.address = f[11];
            ad.body = f[12];
            for (String pair : f[13].isEmpty() ? new String[0] : f[13].split(";")) {
                String[] kv = pair.split("=", 2);
                ad.values.computeIfAbsent(kv[0], name -> new ArrayList<>()).add(kv[1]);
            }
            if (!ad.price.isEmpty()) {
                ad.values.put("price", List.of(String.valueOf(ad.priceValue())));
            }
            if (ad.pictures.length > 0) {
                ad.values.put("hasPic", List.of("1"));
            }
            ads.add(ad);
        }

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keys.load(in, args[1].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, args[1].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpServer http;
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        } catch (IOException e) {
            System.out.println("site stand-in: ports 443/80 taken (" + e.getMessage() + "); the running one serves");
            return;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", SiteStandIn::handle);
            server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
            server.start();
        }
        System.out.println("site stand-in: " + ads.size() + " listings on https://127.0.0.1:443 and http://127.0.0.1:80");
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String area = host == null ? "" : host.split("[.:]")[0];
            // The app may join its filters with '&' or '?' where a URL would use one '?', so the
            // path ends at the first of them and every later part is a parameter.
            String uri = exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
            String[] parts = uri.split("[?&]");
            String path = parts[0];
            Map<String, String> params = new HashMap<>();
            Map<String, List<String>> filters = new HashMap<>();
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=", 2);
                String name = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                params.put(name, value);
                if (!value.isEmpty() && !OWN_RULES.contains(name)) {
                    filters.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
                }
            }

            Matcher picture = PICTURE.matcher(path);
            Matcher ad = AD.matcher(path);
            if (picture.matches()) {
                send(exchange, 200, "image/jpeg", picture(picture.group(1),
                        Integer.parseInt(picture.group(2)), Integer.parseInt(picture.group(3))));
            } else if (path.startsWith("/search/")) {
                String[] segments = path.substring("/search/".length()).split("/");
                String subarea = segments.length > 1 ? segments[0] : "";
                String code = segments[segments.length - 1];
                send(exchange, 200, "text/html; charset=utf-8", searchPage(area, subarea, code, params, filters).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/contactinfo/") && find(path.substring(path.lastIndexOf('/') + 1)) != null) {
                // The contact page: the posting's body with the poster's (invented) contact.
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><p>" + escape(find(path.substring(path.lastIndexOf('/') + 1)).body)
                        + "</p><p>contact: <b>555-0100</b></p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (ad.matches() && find(ad.group(1)) != null) {
                send(exchange, 200, "text/html; charset=utf-8", adPage(find(ad.group(1))).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/html", "<html><body>not found</body></html>".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Ad find(String id) {
        for (Ad ad : ads) {
            if (ad.id.equals(id)) {
                return ad;
            }
        }
        return null;
    }

    static String searchPage(String area, String subarea, String code, Map<String, String> params,
                             Map<String, List<String>> filters) {
        String[] words = params.getOrDefault("query", "").toLowerCase(Locale.US).trim().split("\\s+");
        String[] makeModel = params.getOrDefault("auto_make_model", "").toLowerCase(Locale.US).trim().split("\\s+");
        boolean titlesOnly = "T".equals(params.get("srchType"));
        String day = "1".equals(params.get("postedToday")) ? LocalDate.now().toString() : "";

        List<Ad> found = new ArrayList<>();
        for (Ad ad : ads) {
            String title = ad.title.toLowerCase(Locale.US);
            String text = titlesOnly ? title : title + " " + ad.body.toLowerCase(Locale.US);
            boolean matches = ad.area.equals(area)
                    && (subarea.isEmpty() || ad.subarea.equals(subarea))
                    && (code.equals("sss") || ad.code.equals(code))
                    && ad.date.startsWith(day)
                    && holds(ad, filters);
            for (String word : words) {
                matches &= text.contains(word);
            }
            for (String word : makeModel) {
                matches &= title.contains(word);
            }
            if (matches) {
                found.add(ad);
            }
        }
        String sort = params.getOrDefault("sort", "date");
        Comparator<Ad> order = sort.startsWith("priceasc") ? Comparator.comparingInt(Ad::priceValue)
                : sort.startsWith("pricedsc") ? Comparator.comparingInt(Ad::priceValue).reversed()
                : Comparator.comparing((Ad a) -> a.date).reversed();
        found.sort(order);

        int start = number(params.get("s"), 0);
        StringBuilder html = new StringBuilder("<html><head><title>search</title></head><body>\n<ul class=\"rows\">\n");
        for (int i = start; i < Math.min(start + PAGE, found.size()); i++) {
            Ad ad = found.get(i);
            StringBuilder ids = new StringBuilder();
            for (String pictureId : ad.pictures) {
                ids.append(ids.length() == 0 ? "" : ",").append("1:").append(pictureId);
            }
            html.append("<li class=\"result-row\" data-pid=\"").append(ad.id).append("\">")
                    .append("<a href=\"").append(ad.path()).append("\" class=\"result-image gallery\"")
                    .append(ad.pictures.length > 0 ? " data-ids=\"" + ids + "\"" : "").append("></a>")
                    .append("<p class=\"result-info\"><time class=\"result-date\" datetime=\"").append(ad.date)
                    .append("\" title=\"").append(ad.date).append("\">").append(ad.date, 0, 10).append("</time> ")
                    .append("<a href=\"").append(ad.path()).append("\" class=\"result-title hdrlnk\">").append(escape(ad.title)).append("</a> ")
                    .append("<span class=\"result-meta\">")
                    .append(ad.price.isEmpty() ? "" : "<span class=\"result-price\">" + ad.price + "</span>")
                    .append(ad.housing.isEmpty() ? "" : "<span class=\"housing\">" + escape(ad.housing) + "</span>")
                    .append(ad.hood.isEmpty() ? "" : "<span class=\"result-hood\"> (" + escape(ad.hood) + ")</span>")
                    .append("</span></p></li>\n");
        }
        return html.append("</ul>\n</body></html>\n").toString();
    }

    /** Whether the listing's search values meet every filter: a range, or one of the ticked values. */
    static boolean holds(Ad ad, Map<String, List<String>> filters) {
        for (Map.Entry<String, List<String>> filter : filters.entrySet()) {
            Matcher range = RANGE.matcher(filter.getKey());
            if (range.matches()) {
                List<String> held = ad.values.get(range.group(2).toLowerCase(Locale.US));
                // A bound that is not a number is left out, as the site does.
                int bound = number(filter.getValue().get(0), Integer.MIN_VALUE);
                boolean min = range.group(1).equals("min");
                if (bound != Integer.MIN_VALUE
                        && (held == null || (min ? number(held.get(0), 0) < bound : number(held.get(0), 0) > bound))) {
                    return false;
                }
            } else if (Collections.disjoint(ad.values.getOrDefault(filter.getKey(), List.of()), filter.getValue())) {
                return false;
            }
        }
        return true;
    }

    static String adPage(Ad ad) {
        StringBuilder html = new StringBuilder("<html><head><title>").append(escape(ad.title)).append("</title></head><body>\n")
                .append("<h2 class=\"postingtitle\"><span id=\"titletextonly\">").append(escape(ad.title)).append("</span> ")
                .append(ad.price.isEmpty() ? "" : "<span class=\"price\">" + ad.price + "</span>")
                .append(ad.hood.isEmpty() ? "" : " <small> (" + escape(ad.hood) + ")</small>").append("</h2>\n");
        if (!ad.address.isEmpty()) {
            html.append("<div class=\"mapbox\"><div class=\"mapaddress\">").append(escape(ad.address)).append("</div>")
                    .append("<p><small><a href=\"https://maps.google.com/?q=loc%3A+")
                    .append(urlEncode(ad.address)).append("\">google map</a></small></p></div>\n");
        }
        if (ad.attributes.length > 0) {
            html.append("<p class=\"attrgroup\">");
            for (String attribute : ad.attributes) {
                html.append("<span>").append(escape(attribute)).append("</span><br>");
            }
            html.append("</p>\n");
        }
        html.append("<section id=\"postingbody\">").append(escape(ad.body))
                .append(" <a href=\"/contactinfo/").append(ad.area).append("/").append(ad.code).append("/").append(ad.id)
                .append("\" class=\"showcontact\" title=\"click to show contact info\" rel=\"nofollow\">show contact info</a></section>\n");
        if (ad.pictures.length > 0) {
            html.append("<script type=\"text/javascript\">\nvar imgList = [");
            for (int i = 0; i < ad.pictures.length; i++) {
                html.append(i == 0 ? "" : ",")
                        .append("{\"thumb\":\"https://images.craigslist.org/").append(ad.pictures[i]).append("_50x50c.jpg\",")
                        .append("\"url\":\"https://images.craigslist.org/").append(ad.pictures[i]).append("_600x450.jpg\"}");
            }
            html.append("];\n</script>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    /** A solid JPEG of the given size, its colour taken from the picture's id. */
    static byte[] picture(String id, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(Math.min(width, 1200), Math.min(height, 1200), BufferedImage.TYPE_INT_RGB);
        Color color = new Color(id.hashCode() & 0xFFFFFF);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String urlEncode(String text) {
        return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
