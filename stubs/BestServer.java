/*
 * Stand-in for the game's ranking server, not part of the game: an HTTP server on localhost
 * that answers UpdateBest's askbst.asp?id=..&level=..&score=..&diff=.. by recording the score
 * and replying with one line, the URL of its page best.html, which lists the scores best first.
 * Run: java stubs/BestServer.java 8080
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Hashtable;
import java.util.Vector;

@SuppressWarnings("unchecked")
public class BestServer implements HttpHandler {
	HttpServer serveur;
	Vector scores = new Vector(); // Hashtable des paramètres de chaque score, le meilleur en tête

	public static void main(String[] args) throws IOException {
		new BestServer(Integer.parseInt(args[0]));
	}

	public BestServer(int port) throws IOException {
		serveur = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		serveur.createContext("/", this);
		serveur.start();
		System.out.println("BestServer on ".concat(page()));
	}

	public String page() {
		return "http://localhost:" + serveur.getAddress().getPort() + "/best.html";
	}

	public void handle(HttpExchange ex) throws IOException {
		String chemin = ex.getRequestURI().getPath();
		String reponse;
		if (chemin.endsWith("/askbst.asp")) {
			reponse = page().concat("\n");
			enregistre(ex.getRequestURI().getQuery());
		}
		else if (chemin.endsWith("/best.html")) {
			reponse = "<html><body><h1>Fish Dish best scores</h1><ol>\n";
			for (int i = 0; i < scores.size(); i++) {
				Hashtable s = (Hashtable) scores.elementAt(i);
				reponse = reponse + "<li>" + s.get("id") + " " + s.get("score") + " (level " + s.get("level") + ", diff " + s.get("diff") + ")</li>\n";
			}
			reponse = reponse.concat("</ol></body></html>\n");
		}
		else {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] b = reponse.getBytes("UTF-8");
		ex.sendResponseHeaders(200, b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}

	synchronized void enregistre(String query) {
		Hashtable s = new Hashtable();
		String[] paires = (query == null ? "" : query).split("&");
		for (int i = 0; i < paires.length; i++) {
			int egal = paires[i].indexOf('=');
			if (egal > 0) s.put(paires[i].substring(0, egal), paires[i].substring(egal + 1));
		}
		int score = Integer.parseInt((String) s.get("score"));
		int i = 0;
		while (i < scores.size() && Integer.parseInt((String) ((Hashtable) scores.elementAt(i)).get("score")) >= score) i++;
		scores.insertElementAt(s, i);
	}
}
