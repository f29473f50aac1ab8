// Part of the stand-in for the app's server (see AppServer): the api/extract/v2 extractor. It reads the
// linked resource itself and describes it in the app's AnalyzeData shape (resources[0].formats / .entries,
// with Format's JSON names): a media file or an m3u8 playlist -> one format; a page naming one or more video
// tracks and audio tracks -> formats (videos with merge_audio); a page naming several other media -> entries;
// a page naming only other pages -> one resource for each of them.
package com.kc.download.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Extractor {
    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL).connectTimeout(Duration.ofSeconds(10)).build();
    private static final Pattern NAMED = Pattern.compile("(?:src|href)\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Map<String, String> KINDS = new LinkedHashMap<>();

    static {
        for (String e : "mp4 m4v mov mkv webm flv avi ts 3gp".split(" ")) KINDS.put(e, "video");
        for (String e : "mp3 m4a aac wav ogg opus flac".split(" ")) KINDS.put(e, "audio");
        for (String e : "jpg jpeg png gif webp bmp".split(" ")) KINDS.put(e, "image");
    }

    static Map<String, Object> extract(String link) throws Exception {
        URI uri = new URI(link);
        HttpResponse<InputStream> head = open(uri, "HEAD");
        String type = contentType(head);
        Map<String, Object> single = type.contains("html") ? null
                : format(uri, type, head.headers().firstValueAsLong("Content-Length").stream().boxed().findFirst().orElse(null));
        List<Map<String, Object>> formats = new ArrayList<>(), entries = new ArrayList<>();
        if (single != null) {
            formats.add(single);
        } else {
            String page;
            try (InputStream in = open(uri, "GET").body()) {
                page = new String(in.readNBytes(4 << 20), StandardCharsets.UTF_8);
            }
            Set<URI> named = new LinkedHashSet<>(), pages = new LinkedHashSet<>();
            Matcher m = NAMED.matcher(page);
            while (m.find()) {
                try {
                    URI u = uri.resolve(m.group(1).trim().replace("&amp;", "&"));
                    if (format(u, "", null) != null) named.add(u);
                    else if (u.getPath() != null && u.getPath().endsWith(".html")) pages.add(u);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (named.isEmpty() && !pages.isEmpty()) {
                // a post in several parts: one resource for each page it names
                List<Object> parts = new ArrayList<>();
                for (URI p : pages) parts.addAll((List<?>) extract(p.toString()).get("resources"));
                return Map.of("link", link, "platform", uri.getHost(), "resources", parts);
            }
            if (named.isEmpty()) throw new IOException("no media found at the link");
            List<Map<String, Object>> found = named.stream().map(Extractor::probe).toList();
            long videos = found.stream().filter(f -> f.get("media_type").equals("video")).count();
            long audios = found.stream().filter(f -> f.get("media_type").equals("audio")).count();
            if (found.size() == 1) {
                formats.addAll(found);
            } else if (videos > 0 && audios > 0 && videos + audios == found.size()) {
                // tracks of one media: each video is merged with an audio; the largest video is for members
                for (Map<String, Object> f : found) {
                    if (f.get("media_type").equals("video")) f.put("merge_audio", true);
                    formats.add(f);
                }
                if (videos > 1) {
                    found.stream().filter(f -> f.get("media_type").equals("video"))
                            .max(Comparator.comparingLong(f -> f.get("filesize") == null ? -1L : (Long) f.get("filesize")))
                            .ifPresent(f -> f.put("member_benefits", true));
                }
            } else {
                for (Map<String, Object> f : found) {
                    f.put("playlist_index", entries.size() + 1);
                    entries.add(f);
                }
            }
        }
        Map<String, Object> resource = new LinkedHashMap<>();
        resource.put("formats", formats);
        resource.put("entries", entries);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("link", link);
        data.put("platform", uri.getHost());
        data.put("resources", List.of(resource));
        return data;
    }

    // A file named by a page: its size and type from the server when it answers, else from its name.
    private static Map<String, Object> probe(URI u) {
        try {
            HttpResponse<InputStream> r = open(u, "HEAD");
            Map<String, Object> f = format(u, contentType(r), r.headers().firstValueAsLong("Content-Length").stream().boxed().findFirst().orElse(null));
            if (f != null) return f;
        } catch (Exception ignored) {
        }
        return format(u, "", null);
    }

    // A Format for u when its Content-Type or extension names media (an m3u8 playlist too), else null.
    private static Map<String, Object> format(URI u, String type, Long size) {
        String path = u.getPath() == null ? "" : u.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        boolean m3u8 = type.contains("mpegurl") || ext.equals("m3u8");
        String kind = m3u8 ? "video" : type.matches("(video|audio|image)/.*") ? type.substring(0, type.indexOf('/')) : KINDS.get(ext);
        if (kind == null) return null;
        if (!m3u8 && !KINDS.containsKey(ext)) {
            String sub = type.replaceAll("^[^/]*/|;.*$", "").trim();
            ext = sub.equals("mpeg") ? "mp3" : sub.equals("jpeg") ? "jpg" : sub.equals("quicktime") ? "mov" : sub;
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("format", name.isEmpty() ? u.getHost() : name);
        f.put("url", u.toString());
        f.put("ext", m3u8 ? "mp4" : ext);
        f.put("media_type", kind);
        f.put("url_protocol", m3u8 ? "m3u8" : u.getScheme());
        if (size != null && !m3u8) f.put("filesize", size);
        return f;
    }

    // HEAD (only the headers are kept) falls back to GET for servers that refuse HEAD; 400 or more is an error.
    private static HttpResponse<InputStream> open(URI u, String method) throws IOException, InterruptedException {
        HttpResponse<InputStream> r = send(u, method);
        if (method.equals("HEAD") && (r.statusCode() == 405 || r.statusCode() == 501)) {
            r.body().close();
            r = send(u, "GET");
        }
        if (method.equals("HEAD")) r.body().close();
        if (r.statusCode() >= 400) {
            r.body().close();
            throw new IOException("HTTP " + r.statusCode());
        }
        return r;
    }

    private static HttpResponse<InputStream> send(URI u, String method) throws IOException, InterruptedException {
        HttpRequest req = HttpRequest.newBuilder(u).timeout(Duration.ofSeconds(20)).method(method, HttpRequest.BodyPublishers.noBody()).build();
        return CLIENT.send(req, HttpResponse.BodyHandlers.ofInputStream());
    }

    private static String contentType(HttpResponse<?> r) {
        return r.headers().firstValue("Content-Type").orElse("").toLowerCase(Locale.ROOT);
    }
}
