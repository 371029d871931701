// Stand-in of the Box Topple game server for local runs and tests; NOT the real server.
// JDK only, loopback only, state in memory. Answers from what it was sent (players, records whose
// hash checks out, names, passwords, countries, custom levels, votes, crash reports).
// Run: java stubs/server/GameServer.java <port>   Tests: start(port), stop(), reset() and accessors.
// Point the app at it with -Dboxtopple.server=http://127.0.0.1:<port> (app.net.HttpClient.serverUrl).
// All app hosts map here; a leading "/<host>/" segment is also accepted. hostip: "/?ip="; the
// Twitter calls always say "not following, no retweet" (no-ads offer stays shut).

package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

public class GameServer {

	/** Token salt as in PlayerSettings.getPlayerPassword; for device tokens and password tokens. */
	public static final String TOKEN_SALT = "TOKEN_SALT_PLACEHOLDER";
	static final String RECORD_SALT = "5SECRET_SALT_PLACEHOLDER";      // DatabaseAccess.save(Custom)RecordIfOpen
	static final String VOTE_SALT = "SECRET_SALT_PLACEHOLDER";         // DatabaseAccess.saveFavorite/RatingIfOpen
	static final String STATUS_SALT = "YOUR_TOKEN_SALT$%BoomBlox$%";   // PlayerSync.syncPlayerStatus
	static final Set<String> HOSTS = Set.of("game.example", "scores.example", "game-server.example",
			"ip-service.example", "scoreboard.example", "reports.example", "api.hostip.info", "api.twitter.com");
	static final int BAD = Integer.MIN_VALUE;

	static class Player { int id, premium = -1; String device, login, country = "Unknown", token; }
	static class Rec { int id, player, level, value, star, unlock; }
	static class Custom {
		int id, author; String name, authorName, xml; boolean featured;
		Set<Integer> favs = new TreeSet<>(); Map<Integer, Integer> ratings = new TreeMap<>();
	}

	static HttpServer server;
	static final Map<Integer, Player> players = new LinkedHashMap<>();
	static final Map<String, Rec> records = new LinkedHashMap<>(), customRecords = new LinkedHashMap<>();
	static final Map<Integer, Custom> customs = new LinkedHashMap<>();
	static final Map<String, String> ipCountries = new HashMap<>();
	static final List<String> countries = new ArrayList<>();
	static final Deque<Map<String, String>> crashes = new ArrayDeque<>();
	static final List<String> requests = new ArrayList<>();
	static int nextPlayer, nextRecord, nextCustom, updateCode;
	static String updateName;

	public static void main(String[] args) throws IOException {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("GameServer (stand-in, not the real server) listening on http://"
				+ s.getAddress().getAddress().getHostAddress() + ":" + s.getAddress().getPort() + "/");
	}

	// ------------------------------------------------------------------ API for tests

	/** Fresh state (reset) on loopback; port 0 = a free one: start(0).getAddress().getPort(). */
	public static synchronized HttpServer start(int port) throws IOException {
		stop();
		reset();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", GameServer::handle);
		server.start();
		return server;
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	/** Drops all state, seeds custom levels 5001-5003; -Dgameserver.versionCode/versionName/ipCountries. */
	public static synchronized void reset() {
		players.clear(); records.clear(); customRecords.clear(); customs.clear(); ipCountries.clear(); crashes.clear();
		requests.clear();
		countries.clear(); // records.php's winnerCountry: index here, 0 = Unknown, others in order of first use
		countries.add("Unknown");
		nextPlayer = 1; nextRecord = 1; nextCustom = 5001;
		updateCode = Integer.getInteger("gameserver.versionCode", 1);
		updateName = System.getProperty("gameserver.versionName", "1.0");
		for (String e : System.getProperty("gameserver.ipCountries", "").split(";")) // "ip=Country Name;..."
			if (e.contains("=")) ipCountries.put(e.substring(0, e.indexOf('=')).trim(), e.substring(e.indexOf('=') + 1).trim());
		seed("First Topple", 10, "static 101 3 340 37,block 201 7 340 67,block 201 2 310 97,block 201 2 370 97,"
				+ "block 201 5 340 127,block 204 1 340 157,cannon 401 3 60 40");
		seed("Twin Towers", 15, "static 101 1 260 37,static 101 1 400 37,block 201 4 260 87,block 202 4 400 77,"
				+ "block 203 1 260 137,block 204 2 400 127,cannon 402 2 60 40");
		seed("Heavy Shot", 20, "static 101 8 300 37,block 201 19 300 67,block 205 1 300 97,block 201 8 230 127,"
				+ "block 201 8 370 127,block 204 3 300 217,cannon 403 2 60 40");
	}

	/** LevelParser XML from "tag type id x y" objects (angle 0), stars star1, 2 * star1, 3 * star1. */
	static void seed(String name, int star1, String objects) {
		StringBuilder b = new StringBuilder("<level name=\"" + name + "\" width=\"480\" height=\"320\" star1=\"" + star1
				+ "\" star2=\"" + 2 * star1 + "\" star3=\"" + 3 * star1 + "\">");
		for (String o : objects.split(",")) {
			String[] f = o.split(" ");
			b.append("<" + f[0] + " type=\"" + f[1] + "\" id=\"" + f[2] + "\" x=\"" + f[3] + "\" y=\"" + f[4] + "\" angle=\"0\"/>");
		}
		addCustomLevel(name, -1, "boxtopple", true, b.append("</level>").toString());
	}

	/** Adds a custom level (XML put on one line); authorId: a player id or -1. Returns its id. */
	public static synchronized int addCustomLevel(String name, int authorId, String authorName, boolean featured, String xml) {
		Custom c = new Custom();
		c.id = nextCustom++; c.name = name; c.author = authorId; c.authorName = authorName; c.featured = featured;
		c.xml = xml.replace("\r", "").replace("\n", "");
		customs.put(c.id, c);
		return c.id;
	}

	/** Last 50 crash reports, oldest first: params plus "_path", "_method", "_body". */
	public static synchronized List<Map<String, String>> crashReports() { return new ArrayList<>(crashes); }

	/** Paths asked, app host dropped, with their query: "/modules/android/update.php?". */
	public static synchronized List<String> requests() { return new ArrayList<>(requests); }

	/** Adds a player with a password, a country and records {level, value, star, unlock}; returns its id. */
	public static synchronized int addPlayer(String login, String password, String country, int[]... recs) {
		Player p = new Player();
		p.id = nextPlayer++; p.device = "device" + p.id; p.login = login; p.country = country; p.token = token(password);
		players.put(p.id, p);
		if (!countries.contains(country)) countries.add(country);
		for (int[] r : recs) {
			Rec x = new Rec();
			x.id = nextRecord++; x.player = p.id; x.level = r[0]; x.value = r[1]; x.star = r[2]; x.unlock = r[3];
			records.put(p.id + ":" + r[0], x);
		}
		return p.id;
	}

	/** "login##country##token" of a player, or null. */
	public static synchronized String player(int id) {
		Player p = players.get(id);
		return p == null ? null : p.login + "##" + p.country + "##" + p.token;
	}

	/** A custom level's favourites and ratings by player: "[1] {1=4}". */
	public static synchronized String votes(int customId) { return customs.get(customId).favs + " " + customs.get(customId).ratings; }

	public static synchronized void setUpdate(int versionCode, String versionName) { updateCode = versionCode; updateName = versionName; }

	/** Country hostip gives for this ip (ip.php reports the caller's address). */
	public static synchronized void setIpCountry(String ip, String countryName) { ipCountries.put(ip, countryName); }

	/** md5(md5(secret) + TOKEN_SALT), secret = device id (new player) or password. */
	public static String token(String secret) { return md5(md5(secret) + TOKEN_SALT); }

	public static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) { throw new IllegalStateException(e); }
	}

	// ------------------------------------------------------------------ HTTP

	static void handle(HttpExchange ex) throws IOException {
		String[] r;
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String query = ex.getRequestURI().getRawQuery(), ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) query = query == null ? body : query + "&" + body;
			r = answer(ex.getRequestURI().getRawPath(), query, ex.getRequestMethod(), body,
					ex.getRemoteAddress().getAddress().getHostAddress());
		} catch (RuntimeException e) {
			r = new String[]{"500", "text/plain", "error_server " + e};
		}
		byte[] out = r[2].getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", r[1] + "; charset=utf-8");
		ex.sendResponseHeaders(Integer.parseInt(r[0]), out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(out); }
	}

	/** URLEncoder's rules (HttpClient.encode), as a PHP server reads queries. */
	static Map<String, String> params(String raw) {
		Map<String, String> m = new LinkedHashMap<>();
		if (raw != null) for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			if (!kv.isEmpty()) m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
		}
		return m;
	}

	static String dec(String s) {
		try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (RuntimeException e) { return s; }
	}

	static String[] text(String s) { return new String[]{"200", "text/plain", s}; }

	static synchronized String[] answer(String path, String query, String method, String body, String remote) {
		Map<String, String> q = params(query);
		String[] seg = path.split("/", 3);
		if (seg.length > 1 && HOSTS.contains(seg[1])) path = "/" + (seg.length > 2 ? seg[2] : "");
		requests.add(path + "?" + (query == null ? "" : query));
		path = path.replaceFirst("^/(pt-br|fi|pl)/", "/"); // GameRanking's locale folders
		switch (path) {
			case "/modules/android/player.php": return text(register(q.get("user_android")));
			case "/modules/android/records.php": return text(stats(q.get("user_id")));
			case "/modules/android/name2.php": return text(name(q));
			case "/modules/android/password.php": return text(password(q));
			case "/modules/android/country.php": return text(country(q));
			case "/modules/android/upload.php": return text(upload(q));
			case "/modules/android/custom.php": return text(vote(q));
			case "/modules/android/status.php": return text(status(q));
			case "/modules/android/update.php": return text(updateCode + "##" + updateName + "##" + System.currentTimeMillis() / 1000); // ThrottledRequest: seconds
			case "/modules/android/crash.php": return text(crash(path, method, q, body));
			case "/modules/android/ip.php": return text(remote);
			case "/custom.php": return text(customList(q));
			case "/index.php": return html(indexPage());
			case "/records.php": return html(recordsPage(num(q, "level_id")));
			case "/player.php": return html(playerPage(players.get(num(q, "user_id"))));
			// The relationship here never depends on the names asked; Twitter's friendships/show
			// reports the actual relationship between the two accounts.
			case "/1/friendships/show.json": return new String[]{"200", "application/json", "{\"relationship\":{\"source\":"
					+ user(q.get("source_screen_name")) + ",\"target\":" + user(q.get("target_screen_name")) + "}}"};
			// An empty list for any user; Twitter's endpoint lists the retweets that user made.
			case "/1/statuses/retweeted_by_user.json": return new String[]{"200", "application/json", "[]"};
			case "/": // api.hostip.info/?ip= ; game.example/ is also a crash url (Application, GameRanking)
				if (q.containsKey("ip")) return hostip(q.get("ip"));
				Map<String, String> rest = new HashMap<>(q);
				rest.remove("session_id");
				return method.equals("POST") || !rest.isEmpty() ? text(crash(path, method, q, body)) : html(indexPage());
			default: return new String[]{"404", "text/plain", "not found"};
		}
	}

	static String user(String name) {
		return "{\"screen_name\":\"" + (name == null ? "" : name.replace("\\", "\\\\").replace("\"", "\\\""))
				+ "\",\"following\":false,\"followed_by\":false}";
	}

	// ------------------------------------------------------------------ /modules/android/*

	static int num(Map<String, String> q, String k) { return num(q.get(k)); }

	static int num(String s) {
		try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return BAD; }
	}

	/** A player's records as player.php sends them: "<br>level||value||star||unlock||0"... */
	public static synchronized String recordLines(int playerId) {
		StringBuilder b = new StringBuilder();
		for (Rec r : records.values())
			if (r.player == playerId) b.append("<br>" + r.level + "||" + r.value + "||" + r.star + "||" + r.unlock + "||0");
		return b.toString();
	}

	/** player.php?user_android=DEVICE -> id##login##country##token##0<br>level||value||star||unlock||0... */
	static String register(String device) {
		if (device == null || device.trim().isEmpty()) return "error_1";
		Player p = players.values().stream().filter(o -> o.device.equals(device)).findFirst().orElse(null);
		if (p == null) {
			p = new Player(); p.id = nextPlayer++; p.device = device; p.login = "player" + p.id; p.token = token(device);
			players.put(p.id, p);
		}
		return p.id + "##" + p.login + "##" + p.country.replace(' ', '_') + "##" + p.token + "##0" + recordLines(p.id);
	}

	/** error_1 bad request, error_2 no such player, error_3 wrong token; else the player. */
	static Object auth(Map<String, String> q, String field) {
		if (num(q, "user_id") == BAD || q.getOrDefault(field, "").isEmpty()) return "error_1";
		Player p = players.get(num(q, "user_id"));
		return p == null ? "error_2" : !p.token.equals(q.get("user_token")) ? "error_3" : p;
	}

	/** name2.php?user_id&user_token&user_login: success | error_4 bad name | error_5##id##country##device##token<br>records. */
	static String name(Map<String, String> q) {
		Object a = auth(q, "user_login");
		if (a instanceof String) return (String) a;
		String n = q.get("user_login");
		for (Player o : players.values())
			if (o != a && o.login.equalsIgnoreCase(n))
				return "error_5##" + o.id + "##" + o.country + "##" + o.device + "##" + o.token + recordLines(o.id);
		if (!n.matches("[A-Za-z0-9_.-]{3,20}") || (n.toLowerCase().matches("player\\d+") && !n.equalsIgnoreCase(((Player) a).login)))
			return "error_4";
		((Player) a).login = n;
		return "success";
	}

	/** password.php?user_id&user_token&user_password -> success##token, token = md5(md5(password) + TOKEN_SALT). */
	static String password(Map<String, String> q) {
		Object a = auth(q, "user_password");
		if (a instanceof String) return (String) a;
		if (q.get("user_password").length() < 4) return "error_1";
		return "success##" + (((Player) a).token = token(q.get("user_password")));
	}

	/** country.php?user_id&user_token&user_country (spaces sent as '_'). */
	static String country(Map<String, String> q) {
		Object a = auth(q, "user_country");
		if (a instanceof String) return (String) a;
		String c = q.get("user_country").replace('_', ' ').trim();
		if (!c.matches("[A-Za-z][A-Za-z .,'()-]{1,40}")) return "error_1";
		((Player) a).country = c;
		if (!countries.contains(c)) countries.add(c);
		return "success";
	}

	/** upload.php?t=0 level|1 custom&i=player&l=level&s=value&a=star&n=unlock&v=version&u=hash. */
	static String upload(Map<String, String> q) {
		int t = num(q, "t"), i = num(q, "i"), l = num(q, "l"), s = num(q, "s"), a = num(q, "a"), n = num(q, "n");
		if ((t != 0 && t != 1) || Math.min(Math.min(i, s), Math.min(a, n)) == BAD || l <= 0 || l >= 100000) return "error_1";
		if (!md5(i + "" + l + s + a + n + RECORD_SALT).equals(q.get("u"))) return "error_cheat";
		if (!players.containsKey(i) || (t == 1 && !customs.containsKey(l))) return "error_2";
		Rec r = (t == 0 ? records : customRecords).computeIfAbsent(i + ":" + l, k -> new Rec());
		if (r.id == 0) { r.id = nextRecord++; r.player = i; r.level = l; }
		r.value = Math.max(r.value, s); r.star = Math.max(r.star, a); r.unlock = Math.max(r.unlock, n);
		return "success";
	}

	/** custom.php?session_id&favorite_id&v&u -> favorite; ?session_id&rating_id&rating_value(1-5)&v&u -> rating. */
	static String vote(Map<String, String> q) {
		boolean fav = q.containsKey("favorite_id");
		int p = num(q, "session_id"), id = num(q, fav ? "favorite_id" : "rating_id"), val = fav ? 0 : num(q, "rating_value");
		if (Math.min(p, Math.min(id, val)) == BAD) return "error_1";
		if (!md5(p + "" + id + (fav ? "" : val) + VOTE_SALT).equals(q.get("u"))) return "error_cheat";
		Custom c = customs.get(id);
		if (!players.containsKey(p) || c == null) return "error_2";
		if (fav) { c.favs.add(p); return "favorite"; }
		if (val < 1 || val > 5) return "error_1";
		c.ratings.put(p, val);
		return "rating";
	}

	/** status.php?i=player&s=premium&n=id&a=device&u=md5(i+s+a+salt) (premium package names only). */
	static String status(Map<String, String> q) {
		int i = num(q, "i"), s = num(q, "s");
		if (i == BAD || s == BAD) return "error_1";
		if (!md5(i + "" + s + q.getOrDefault("a", "") + STATUS_SALT).equals(q.get("u"))) return "error_cheat";
		Player p = players.get(i);
		if (p == null) return "error_2";
		p.premium = s;
		return "success";
	}

	static String crash(String path, String method, Map<String, String> q, String body) {
		Map<String, String> c = new LinkedHashMap<>(q);
		c.put("_path", path); c.put("_method", method); c.put("_body", body);
		crashes.addLast(c);
		if (crashes.size() > 50) crashes.removeFirst();
		return "success";
	}

	// ------------------------------------------------------------------ rankings

	static String ordinal(int n) {
		int t = n % 100, u = n % 10;
		return n + (t >= 11 && t <= 13 ? "th" : u == 1 ? "st" : u == 2 ? "nd" : u == 3 ? "rd" : "th");
	}

	/** key -> [player, score] best first; keys: level, 100000 all, 100001+n pack n = level/100-1. */
	static TreeMap<Integer, List<long[]>> tables() {
		TreeMap<Integer, Map<Integer, Long>> t = new TreeMap<>();
		for (Rec r : records.values())
			for (int k : r.level < 100 ? new int[]{r.level, 100000} : new int[]{r.level, 100000, 100000 + r.level / 100})
				t.computeIfAbsent(k, x -> new TreeMap<>()).merge(r.player, (long) r.value, Long::sum);
		TreeMap<Integer, List<long[]>> out = new TreeMap<>();
		t.forEach((k, m) -> out.put(k, sorted(m)));
		return out;
	}

	static List<long[]> sorted(Map<Integer, Long> m) {
		List<long[]> l = new ArrayList<>();
		m.forEach((p, v) -> l.add(new long[]{p, v}));
		l.sort((x, y) -> x[1] != y[1] ? Long.compare(y[1], x[1]) : Long.compare(x[0], y[0]));
		return l;
	}

	static int rank(List<long[]> ranking, int player) {
		for (long[] e : ranking) if (e[0] == player) return 1 + (int) ranking.stream().filter(o -> o[1] > e[1]).count();
		return 0;
	}

	/** records.php?user_id=N -> key##rank##winnerScore##winnerId##winnerLogin##winnerCountryNo##recordId, "<br>" between. */
	static String stats(String user) {
		int uid = user == null || user.isEmpty() ? 0 : num(user);
		if (uid == BAD) return "error_1";
		StringJoiner j = new StringJoiner("<br>");
		tables().forEach((k, l) -> {
			Player w = players.get((int) l.get(0)[0]);
			Rec wr = records.get(w.id + ":" + k);
			int r = rank(l, uid);
			j.add(k + "##" + (r == 0 ? "-" : ordinal(r)) + "##" + l.get(0)[1] + "##" + w.id + "##" + w.login + "##"
					+ countries.indexOf(w.country) + "##" + (k < 100000 && wr != null ? wr.id : 0));
		});
		return j.toString();
	}

	/** /custom.php?session_id=P&version=1&mode=1 top|2 random|3 favourites|4 mine; 12 "##" fields, "<br>" between. */
	static String customList(Map<String, String> q) {
		int p = num(q, "session_id"), mode = num(q, "mode");
		if (mode < 1 || mode > 4) return "error_1";
		List<Custom> l = new ArrayList<>();
		for (Custom c : customs.values()) if (mode <= 2 ? c.featured : mode == 3 ? c.favs.contains(p) : c.author == p) l.add(c);
		if (mode == 1) l.sort(Comparator.comparingDouble((Custom c) -> -avg(c)).thenComparingInt(c -> c.id));
		if (mode == 2) Collections.shuffle(l);
		StringJoiner j = new StringJoiner("<br>");
		for (Custom c : l.subList(0, Math.min(20, l.size()))) {
			Map<Integer, Long> m = new TreeMap<>();
			for (Rec r : customRecords.values()) if (r.level == c.id) m.put(r.player, (long) r.value);
			List<long[]> rs = sorted(m);
			int rank = rank(rs, p);
			Rec mine = customRecords.get(p + ":" + c.id);
			j.add(c.id + "##" + c.name + "##" + String.format(Locale.ROOT, "%.1f", avg(c)) + "##" + rank + "##"
					+ (mine == null ? -1 : mine.value) + "##" + (rs.isEmpty() ? -1 : rs.get(0)[1]) + "##"
					+ (rank == 0 ? "-1" : ordinal(rank)) + "##" + (mine == null ? 0 : 1) + "##1##" + (c.featured ? 1 : 0)
					+ "##" + c.authorName + "##" + c.xml);
		}
		return j.toString();
	}

	static double avg(Custom c) { return c.ratings.values().stream().mapToInt(v -> v).average().orElse(-1); }

	// ------------------------------------------------------------------ ranking pages (GameRanking's WebView)

	static String[] html(String body) {
		return new String[]{"200", "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Rankings</title>"
				+ "</head><body><p><a href=\"index.php\">Rankings</a> (local stand-in server)</p>" + body + "</body></html>"};
	}

	static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

	static String table(List<long[]> ranking) {
		if (ranking == null) return "<p>No records yet.</p>";
		StringBuilder b = new StringBuilder("<table><tr><th>#</th><th>Player</th><th>Country</th><th>Score</th></tr>");
		for (long[] e : ranking) {
			Player p = players.get((int) e[0]);
			b.append("<tr><td>" + ordinal(rank(ranking, p.id)) + "</td><td><a href=\"player.php?user_id=" + p.id + "\">" + esc(p.login)
					+ "</a></td><td>" + esc(p.country) + "</td><td>" + e[1] + "</td></tr>");
		}
		return b.append("</table>").toString();
	}

	static String levelLink(int level) { return "<a href=\"records.php?level_id=" + level + "\">" + level + "</a>"; }

	static String indexPage() {
		TreeMap<Integer, List<long[]>> t = tables();
		StringBuilder b = new StringBuilder("<h1>Overall</h1>" + table(t.get(100000)) + "<h2>Levels</h2><p>");
		for (int k : t.headMap(100000).keySet()) b.append(levelLink(k) + " ");
		return b.append("</p>").toString();
	}

	static String recordsPage(int level) { return "<h1>Level " + (level == BAD ? "?" : level) + "</h1>" + table(tables().get(level)); }

	static String playerPage(Player p) {
		if (p == null) return "<p>Player not found.</p>";
		StringBuilder b = new StringBuilder("<h1>" + esc(p.login) + "</h1><p>" + esc(p.country)
				+ "</p><table><tr><th>Level</th><th>Score</th><th>Stars</th><th>Rank</th></tr>");
		TreeMap<Integer, List<long[]>> t = tables();
		for (Rec r : records.values())
			if (r.player == p.id) b.append("<tr><td>" + levelLink(r.level) + "</td><td>" + r.value + "</td><td>" + r.star
					+ "</td><td>" + ordinal(rank(t.get(r.level), p.id)) + "</td></tr>");
		return b.append("</table>").toString();
	}

	// ------------------------------------------------------------------ api.hostip.info

	/** XML <countryName> from the own table; loopback/private: "(Private Address)". */
	static String[] hostip(String ip) {
		String c = ip == null ? null : ipCountries.get(ip.trim());
		if (c == null) c = isPrivate(ip) ? "(Private Address)" : "(Unknown Country?)";
		return new String[]{"200", "text/xml", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?><HostipLookupResultSet>"
				+ "<Hostip><ip>" + esc(ip) + "</ip><countryName>" + esc(c.toUpperCase(Locale.ROOT))
				+ "</countryName></Hostip></HostipLookupResultSet>"};
	}

	static boolean isPrivate(String ip) {
		if (ip == null || !ip.trim().matches("[0-9.]+|[0-9a-fA-F:]*:[0-9a-fA-F:.]*")) return false; // literals only: no DNS
		try {
			InetAddress a = InetAddress.getByName(ip.trim());
			return a.isLoopbackAddress() || a.isSiteLocalAddress() || a.isLinkLocalAddress() || a.isAnyLocalAddress();
		} catch (IOException e) { return false; }
	}
}
