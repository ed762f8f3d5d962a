import java.applet.Applet;
import java.applet.AudioClip;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * charge les sons (.au) depuis le code base de l'applet et les joue par leur nom
 */
public class SoundProvider {
	private Applet applet;
	private Hashtable sons = new Hashtable(10);

	public SoundProvider(Applet applet) {
		this.applet = applet;
	}

	public void addSound(String name) {
		AudioClip clip = applet.getAudioClip(applet.getCodeBase(), name.concat(".au"));
		if (clip != null) sons.put(name, clip);
	}

	public void play(String name) {
		AudioClip clip = (AudioClip) sons.get(name);
		if (clip != null) clip.play();
	}

	public void stop() {
		Enumeration e = sons.elements();
		while (e.hasMoreElements())
			((AudioClip) e.nextElement()).stop();
	}

	/**
	 * arrete le son de fond : aucun n'est lancé
	 */
	public void stopBack() {
	}
}
