/*
 * Stand-in for the applet viewer (a browser with the Java plug-in), not part of the game.
 * It does the host's part and no more: a Frame holding the fishdish applet, an AppletStub
 * whose parameters come from name=value arguments and whose code base is the folder of the
 * built classes and resources, and an AppletContext that loads images and sounds from a URL
 * and prints the documents it is asked to show.
 * Run: java -cp target/classes stubs/AppletHost.java igl=0
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

@SuppressWarnings({"removal", "unchecked"})
public class AppletHost extends Frame implements AppletStub, AppletContext {
	public Applet applet;
	Hashtable parametres = new Hashtable();
	URL base;
	public URL document; // dernier document montré

	public static void main(String[] args) {
		new AppletHost(new fishdish(), args);
	}

	public AppletHost(Applet applet, String[] args) {
		super("Fish Dish");
		this.applet = applet;
		for (int i = 0; i < args.length; i++) {
			int egal = args[i].indexOf('=');
			parametres.put(args[i].substring(0, egal), args[i].substring(egal + 1));
		}
		base = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
		applet.setStub(this);
		add("Center", applet);
		addNotify();
		Insets in = getInsets();
		setSize(400 + in.left + in.right, 340 + in.top + in.bottom);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				AppletHost.this.applet.stop();
				dispose();
				System.exit(0);
			}
		});
		applet.init();
		setVisible(true);
		validate();
		applet.start();
	}

	// AppletStub

	public boolean isActive() {
		return isShowing();
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		return (String) parametres.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration getApplets() {
		Vector v = new Vector();
		v.addElement(applet);
		return v.elements();
	}

	public void showDocument(URL url) {
		document = url;
		System.out.println("showDocument ".concat(url.toString()));
	}

	public void showDocument(URL url, String target) {
		showDocument(url);
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator getStreamKeys() {
		return null;
	}
}
