import java.applet.Applet;
import java.net.URL;

/**
 * paramètres du classement (serv, id, il) et envoi du meilleur score au serveur
 * @see UpdateBest
 */
public class AppletUpdateBest {
	Applet a;
	String serv, id;
	public String il;

	public AppletUpdateBest(Applet a) {
		this.a = a;
		serv = a.getParameter("serv");
		id = a.getParameter("id");
		il = a.getParameter("il");
		// A missing il becomes "1", so updateBest always has a number to parse.
		if (il == null) il = "1";
	}

	/**
	 * envoie le meilleur score et montre la page que le serveur renvoie
	 */
	public void updateBest(int score, int level) {
		// Without serv, no score is sent.
		if (serv == null) return;
		URL page = new UpdateBest(serv, id).update(level, score, Integer.parseInt(il));
		if (page != null) a.getAppletContext().showDocument(page);
	}
}
