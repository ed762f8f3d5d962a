import java.applet.Applet;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * proprietés gardées d'une partie à l'autre, dans un fichier du répertoire
 * de l'utilisateur au nom de l'applet (pas de page, donc pas de document.cookie)
 */
public class Cookies extends Properties {

	File fichier(Applet a) {
		return new File(System.getProperty("user.home"), ".".concat(a.getClass().getName()));
	}

	public void load(Applet a) throws IOException {
		FileInputStream in = new FileInputStream(fichier(a));
		try {
			load(in);
		}
		finally {
			in.close();
		}
	}

	public void save(Applet a) throws IOException {
		FileOutputStream out = new FileOutputStream(fichier(a));
		try {
			store(out, a.getClass().getName());
		}
		finally {
			out.close();
		}
	}
}
