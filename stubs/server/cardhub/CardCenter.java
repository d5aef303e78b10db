// Stand-in for the card centre's HTTP API and for Weibo's sign-in, user and follow endpoints (plus
// plain QQ blog and geocoder answers), see README. In memory, seeded from seed.json beside this
// file, on the JDK's own HTTP server. Run alone: java stubs/server/cardhub/CardCenter.java PORT
package cardhub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class CardCenter {
	/** The version sundry/version offers ("v" and a number). */
	public volatile String version;
	/** Whose account the next authorize signs in (the real sign-in page would ask); the first seeded user. */
	public volatile String account;

	private final HttpServer server;
	private final List<Map<String, Object>> games;
	private final List<Map<String, Object>> packages;
	private final Map<String, String> users = new HashMap<>();
	private final Map<String, String> authCodes = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private final List<Map<String, Object>> cards = new ArrayList<>();
	private final List<Map<String, Object>> bookings = new ArrayList<>();
	private final List<Map<String, Object>> notices = new ArrayList<>();
	/** What the calls that only report were sent: feedback, login reports, push bindings, follows. */
	public final List<Map<String, String>> recorded = new ArrayList<>();
	private int nextId = 1;

	@SuppressWarnings("unchecked")
	private CardCenter(int port, String seed) throws Exception {
		Map<String, Object> data = (Map<String, Object>) new Json(seed).value();
		version = (String) data.get("version");
		games = (List<Map<String, Object>>) data.get("games");
		packages = (List<Map<String, Object>>) data.get("packages");
		for (Map<String, Object> p : packages) {
			p.put("given", new LinkedHashMap<String, String>());
			p.put("taoCount", 0);
		}
		for (Map<String, Object> u : (List<Map<String, Object>>) data.get("users")) {
			users.put((String) u.get("uid"), (String) u.get("screen_name"));
			account = account == null ? (String) u.get("uid") : account;
		}
		for (Map<String, Object> n : (List<Map<String, Object>>) data.get("notices")) {
			addNotice((String) n.get("uid"), (String) n.get("id"), (String) n.get("content"));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a fresh stand-in on 127.0.0.1 (port 0 picks a free one), seeded from the class path. */
	public static CardCenter start(int port) throws Exception {
		InputStream in = CardCenter.class.getResourceAsStream("/cardhub/seed.json");
		return new CardCenter(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
	}

	public static void main(String[] args) throws Exception {
		String seed = args.length > 1 ? args[1] : "stubs/server/cardhub/seed.json";
		CardCenter c = new CardCenter(Integer.parseInt(args[0]),
				new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
		System.out.println("card centre stand-in on " + c.base());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String base() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) {
		try {
			Map<String, String> q = new HashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), q);
			parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);
			String path = ex.getRequestURI().getPath();
			Object reply;
			synchronized (this) {
				reply = route(path, q);
			}
			byte[] body;
			int status = 200;
			if (reply instanceof byte[]) {
				body = (byte[]) reply;
			} else if (reply == null) {
				body = new byte[0];
				status = 404;
			} else {
				if (reply instanceof Map && ((Map<?, ?>) reply).containsKey("error")) {
					status = 400;
				}
				body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			}
			ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			ex.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	private static void parseForm(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
			}
		}
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private Object route(String path, Map<String, String> q) {
		String uid = q.getOrDefault("uid", "");
		if (path.startsWith("/ka/app/user/") && !uid.equals(tokens.get(q.get("ticket")))) {
			return fail("ticket无效");
		}
		switch (path) {
		case "/ka/app/sundry/getallgame": {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> g : games) {
				list.add(obj("id", g.get("id"), "name", g.get("name")));
			}
			return succ(list);
		}
		case "/ka/app/sundry/search": {
			List<Map<String, Object>> found = new ArrayList<>();
			String[] cond = q.getOrDefault("condition", "").split("-");
			for (Map<String, Object> p : packages) {
				if ("1".equals(q.get("type")) ? ((String) p.get("name")).contains(q.getOrDefault("name", "\0"))
						: tagsMatch(game(p), cond)) {
					found.add(obj("id", p.get("id"), "name", p.get("name"), "photo", p.get("photo")));
				}
			}
			found = page(found, q);
			return found.isEmpty() ? new byte[0] : succ(found.size() == 1 ? found.get(0) : found);
		}
		case "/ka/app/item/info": {
			Map<String, Object> p = pkg(q.get("id"));
			return p == null ? fail("礼包不存在") : succ(obj("id", p.get("id"), "gid", p.get("gid"), "name",
					p.get("name"), "photo", p.get("photo"), "content", p.get("content"), "left", left(p),
					"open", Boolean.TRUE.equals(p.get("open")) ? "1" : "0"));
		}
		case "/ka/app/item/list_item":
			return succ(page(rows(p -> p.get("gid").equals(q.get("gid"))), q));
		case "/ka/app/item/item_list":
			return succ(page(rows(p -> String.valueOf(tags(game(p)).get(0)).equals(q.get("type"))), q));
		case "/ka/app/sundry/template": {
			List<Map<String, Object>> list = rows(p -> true);
			list.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("testdate")).reversed());
			return succ(list);
		}
		case "/ka/app/item/rank_item": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> p : packages) {
				if (String.valueOf(tags(game(p)).get(0)).equals(q.get("type"))) {
					list.add(p);
				}
			}
			list.sort(Comparator.comparing((Map<String, Object> p) -> given(p).size()).reversed());
			List<Object> ranked = new ArrayList<>();
			for (Map<String, Object> p : list) {
				ranked.add(obj("id", p.get("id"), "name", p.get("name"), "photo", p.get("photo"), "rank",
						String.valueOf(ranked.size() + 1)));
			}
			return succ(ranked);
		}
		case "/ka/app/card/ling": {
			Map<String, Object> p = pkg(q.get("id"));
			if (!uid.equals(tokens.get(q.get("ticket")))) {
				return fail("ticket无效");
			} else if (p == null || !Boolean.TRUE.equals(p.get("open"))) {
				return fail("礼包未开放");
			} else if (given(p).containsValue(uid)) {
				return fail("您已经领过了");
			}
			for (Object code : (List<?>) p.get("codes")) {
				if (!given(p).containsKey(code)) {
					given(p).put((String) code, uid);
					cards.add(obj("uid", uid, "cid", String.valueOf(nextId++), "id", p.get("id"), "card_code", code));
					return succ(obj("card_code", code));
				}
			}
			return fail("号已经领完了");
		}
		case "/ka/app/item/can_tao": {
			Map<String, Object> p = pkg(q.get("id"));
			return p != null && !given(p).isEmpty() ? succ("1") : fail("暂时没有可以淘的号");
		}
		case "/ka/app/card/tao": {
			Map<String, Object> p = pkg(q.get("id"));
			if (p == null || given(p).isEmpty()) {
				return fail("暂时没有可以淘的号");
			}
			p.put("taoCount", (Integer) p.get("taoCount") + 1);
			List<Object> list = new ArrayList<>();
			for (String code : given(p).keySet()) {
				Map<String, Object> row = links(p);
				row.put("card_code", code);
				row.put("total", String.valueOf(p.get("taoCount")));
				list.add(row);
			}
			return succ(list);
		}
		case "/ka/app/user/card": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> c : cards) {
				if (uid.equals(c.get("uid"))) {
					Map<String, Object> p = pkg((String) c.get("id"));
					Map<String, Object> row = links(p);
					row.putAll(obj("id", p.get("id"), "cid", c.get("cid"), "name", p.get("name"), "photo",
							p.get("photo"), "card_code", c.get("card_code")));
					list.add(row);
				}
			}
			return listReply(page(list, q));
		}
		case "/ka/app/user/card_delete":
			removeWhere(cards, uid, "cid", q.get("cid"));
			return succ("");
		case "/ka/app/user/card_book": {
			Map<String, Object> p = pkg(q.get("id"));
			if (p == null || Boolean.TRUE.equals(p.get("open"))) {
				return fail("礼包已开放，无需预约");
			}
			for (Map<String, Object> b : bookings) {
				if (uid.equals(b.get("uid")) && p.get("id").equals(b.get("item_id"))) {
					return fail("您已经预约过了");
				}
			}
			bookings.add(obj("uid", uid, "gid", p.get("gid"), "item_id", p.get("id")));
			addNotice(uid, (String) p.get("id"), "您预约的《" + p.get("name") + "》开放后将通知您");
			return succ("");
		}
		case "/ka/app/item/is_preordered": {
			for (Map<String, Object> b : bookings) {
				if (uid.equals(b.get("uid")) && b.get("gid").equals(q.get("gid"))) {
					return succ("1");
				}
			}
			return succ("0");
		}
		case "/ka/app/user/card_booked": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> b : bookings) {
				if (uid.equals(b.get("uid"))) {
					Map<String, Object> p = pkg((String) b.get("item_id"));
					list.add(obj("gid", b.get("gid"), "item_id", b.get("item_id"), "name", p.get("name"),
							"cover", p.get("photo")));
				}
			}
			return listReply(list);
		}
		case "/ka/app/user/card_booked_cancel":
			removeWhere(bookings, uid, "item_id", q.get("id"));
			return succ("");
		case "/ka/app/user/notice": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> n : notices) {
				if (uid.equals(n.get("uid"))) {
					list.add(obj("id", n.get("id"), "nid", n.get("nid"), "content", n.get("content")));
				}
			}
			return listReply(page(list, q));
		}
		case "/ka/app/user/delete_notice":
			removeWhere(notices, uid, "nid", q.get("nid"));
			return succ("");
		case "/ka/app/sundry/version":
			return succ(obj("version", version, "link", base() + "/download/sinacard.apk"));
		case "/ka/app/sundry/feedback":
			if (q.getOrDefault("content", "").isEmpty()) {
				return fail("内容不能为空");
			}
			return record("feedback", q);
		case "/ka/app/sundry/loginbehavior":
			return record("login", q);
		case "/ka/app/sundry/bindAndroidUserPushInfo":
			return uid.equals(tokens.get(q.get("ticket"))) ? record("push", q) : fail("ticket无效");
		case "/download/sinacard.apk":
			return ("sinacard " + version).getBytes(StandardCharsets.UTF_8);
		// This answers JSON at once with a code for the current account and ignores client_id and
		// redirect_uri. Weibo instead shows its sign-in page and returns the code by redirecting
		// to redirect_uri.
		case "/oauth2/authorize": {
			String code = UUID.randomUUID().toString();
			authCodes.put(code, account);
			return obj("code", code);
		}
		// Only the code is checked here, and each code works once. Weibo also requires client_id,
		// client_secret, grant_type and redirect_uri, and its errors carry an error code as well.
		case "/oauth2/access_token": {
			String owner = authCodes.remove(q.get("code"));
			if (owner == null) {
				return obj("error", "invalid_grant");
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.put(token, owner);
			return obj("access_token", token, "expires_in", "157679999", "remind_in", "157679999", "uid", owner);
		}
		// The appkey and expire_in are fixed and no create_at is sent. Weibo reports the token's
		// real app key, its creation time and the seconds it has left.
		case "/oauth2/get_token_info":
			return tokens.containsKey(q.get("access_token")) ? obj("uid", tokens.get(q.get("access_token")),
					"appkey", "YOUR_CLIENT_ID", "scope", "", "expire_in", "157679999") : obj("error", "invalid_token");
		case "/oauth2/revokeoauth2":
			return tokens.remove(q.get("access_token")) != null ? obj("result", "true") : obj("error", "invalid_token");
		// Only the token owner's own uid is answered, with just id, screen_name and
		// profile_image_url. Weibo accepts any uid or a screen_name and returns a fuller user
		// object.
		case "/2/users/show.json": {
			String owner = tokens.get(q.get("access_token"));
			if (owner == null || !owner.equals(q.get("uid"))) {
				return obj("error", "invalid_token");
			}
			return obj("id", owner, "screen_name", users.get(owner), "profile_image_url",
					base() + "/avatar/" + owner + ".png");
		}
		// Nothing is followed: the call is only recorded, repeats always succeed, and the id is
		// the screen name's hash masked to be positive. Weibo follows the real user, returns that
		// user's own id and profile, and refuses a repeated follow.
		case "/2/friendships/create.json": {
			String owner = tokens.get(q.get("access_token"));
			if (owner == null) {
				return obj("error", "invalid_token");
			}
			record("follow", q);
			return obj("id", q.get("screen_name").hashCode() & 0x7fffffff, "screen_name", q.get("screen_name"));
		}
		// Echoes title and content without storing anything, whereas the QQ blog API publishes the
		// post.
		case "/blog/add_one_blog":
			return obj("ret", 0, "msg", "", "data", obj("title", q.get("title"), "content", q.get("content")));
		// Unlike the geocoder, which turns coordinates into an address with its parts, this always
		// answers OK with the latlng text unchanged as formatted_address.
		case "/maps/api/geocode/json":
			return obj("status", "OK", "results", List.of(obj("formatted_address", q.get("latlng"))));
		default:
			// Every avatar here is the same 16-by-16 one-colour PNG whatever the path, where Weibo
			// serves each user's own profile image.
			return path.startsWith("/avatar/") ? png(0x4DB6AC) : null;
		}
	}

	private Map<String, Object> record(String kind, Map<String, String> q) {
		Map<String, String> r = new HashMap<>(q);
		r.put("kind", kind);
		recorded.add(r);
		return succ("");
	}

	private void addNotice(String uid, String id, String content) {
		notices.add(obj("uid", uid, "nid", String.valueOf(nextId++), "id", id, "content", content));
	}

	/** Removes the user's rows whose key is in the comma-separated values. */
	private static void removeWhere(List<Map<String, Object>> rows, String uid, String key, String values) {
		List<String> wanted = List.of(String.valueOf(values).split(","));
		for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext();) {
			Map<String, Object> r = it.next();
			if (uid.equals(r.get("uid")) && wanted.contains(r.get(key))) {
				it.remove();
			}
		}
	}

	private boolean tagsMatch(Map<String, Object> game, String[] cond) {
		List<?> tags = tags(game);
		for (int i = 0; i < tags.size(); i++) {
			String c = i < cond.length ? cond[i] : "0";
			if (!"0".equals(c) && !c.equals(String.valueOf(tags.get(i)))) {
				return false;
			}
		}
		return true;
	}

	private static List<?> tags(Map<String, Object> game) {
		return (List<?>) game.get("tags");
	}

	private Map<String, Object> game(Map<String, Object> p) {
		for (Map<String, Object> g : games) {
			if (g.get("id").equals(p.get("gid"))) {
				return g;
			}
		}
		throw new IllegalStateException("no game " + p.get("gid"));
	}

	private Map<String, Object> pkg(String id) {
		for (Map<String, Object> p : packages) {
			if (p.get("id").equals(id)) {
				return p;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> given(Map<String, Object> p) {
		return (Map<String, String>) p.get("given");
	}

	/** Percentage of the package's codes not given out yet. */
	private static String left(Map<String, Object> p) {
		int total = ((List<?>) p.get("codes")).size();
		return String.valueOf(total == 0 ? 0 : (total - given(p).size()) * 100 / total);
	}

	private Map<String, Object> links(Map<String, Object> p) {
		String site = base() + "/site/" + p.get("gid");
		return obj("acturl", site + "/activate", "regurl", site + "/register", "clidld", site + "/client",
				"offsite", site);
	}

	/** Packages with the game fields a list row shows. */
	private List<Map<String, Object>> rows(java.util.function.Predicate<Map<String, Object>> which) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> p : packages) {
			if (which.test(p)) {
				Map<String, Object> g = game(p);
				list.add(obj("id", p.get("id"), "name", p.get("name"), "photo", p.get("photo"), "gcty", g.get("type"),
						"gstyle", g.get("theme"), "scty", g.get("dimension"), "devcomp", g.get("company"), "testdate",
						p.get("testdate"), "status", g.get("status"), "left", left(p), "mtime", p.get("testdate")));
			}
		}
		return list;
	}

	private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> q) {
		int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
		int size = Integer.parseInt(q.getOrDefault("size", "1000"));
		int from = Math.min(list.size(), (page - 1) * size);
		return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
	}

	/** One row is sent as an object, any other number as an array. */
	private static Map<String, Object> listReply(List<Map<String, Object>> list) {
		return succ(list.size() == 1 ? list.get(0) : list);
	}

	private static Map<String, Object> succ(Object data) {
		return obj("result", "succ", "data", data);
	}

	private static Map<String, Object> fail(String msg) {
		return obj("result", "fail", "msg", msg);
	}

	private static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** A small one-colour PNG. */
	private static byte[] png(int rgb) {
		int n = 16;
		byte[] raw = new byte[n * (1 + 3 * n)];
		for (int y = 0; y < n; y++) {
			for (int x = 0; x < n; x++) {
				int o = y * (1 + 3 * n) + 1 + 3 * x;
				raw[o] = (byte) (rgb >> 16);
				raw[o + 1] = (byte) (rgb >> 8);
				raw[o + 2] = (byte) rgb;
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		byte[] buf = new byte[raw.length + 64];
		byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) n, 0, 0, 0, (byte) n, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", idat);
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		for (long v : new long[] { data.length, -1, crc.getValue() }) {
			if (v == -1) {
				out.writeBytes(t);
				out.writeBytes(data);
			} else {
				out.writeBytes(new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v });
			}
		}
	}

	/** Just enough JSON for the seed file and the replies. */
	static final class Json {
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			skip();
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				for (skip(); s.charAt(i) != '}'; skip()) {
					String k = (String) value();
					skip();
					i++; // ':'
					m.put(k, value());
					skip();
					if (s.charAt(i) == ',') {
						i++;
					}
				}
				i++;
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				for (skip(); s.charAt(i) != ']'; skip()) {
					l.add(value());
					skip();
					if (s.charAt(i) == ',') {
						i++;
					}
				}
				i++;
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					if (s.charAt(i) == '\\') {
						i++;
					}
					b.append(s.charAt(i));
				}
				i++;
				return b.toString();
			}
			int start = i;
			while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
				i++;
			}
			String word = s.substring(start, i);
			return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : Long.valueOf(word);
		}

		private void skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}

		static String write(Object o) {
			if (o instanceof Map) {
				StringBuilder b = new StringBuilder("{");
				for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
					b.append(b.length() > 1 ? "," : "").append(write(e.getKey())).append(':').append(write(e.getValue()));
				}
				return b.append('}').toString();
			}
			if (o instanceof List) {
				StringBuilder b = new StringBuilder("[");
				for (Object e : (List<?>) o) {
					b.append(b.length() > 1 ? "," : "").append(write(e));
				}
				return b.append(']').toString();
			}
			if (o instanceof Number || o instanceof Boolean) {
				return String.valueOf(o);
			}
			return '"' + String.valueOf(o).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
		}
	}
}
