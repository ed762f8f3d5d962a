import java.util.Enumeration;
import java.util.Vector;

/**
 * Canvas animé qui fait vivre et dessine une liste de sprites
 * @see Sprite
 */
public class SpriteCanvas3 extends GameCanvas3 {
	public Vector sprites = new Vector(); // sprites vivants

	public SpriteCanvas3() {
		super();
	}

	public void addSprite(Sprite s) {
		sprites.addElement(s);
	}

	public void removeSprite(String name) {
		Enumeration e = copie();
		while (e.hasMoreElements()) {
			Sprite s = (Sprite) e.nextElement();
			if (s.getName().equals(name)) sprites.removeElement(s);
		}
	}

	public void removeSprites() {
		sprites.removeAllElements();
	}

	/**
	 * les sprites peuvent en ajouter ou en retirer pendant le tour : on parcourt une copie
	 */
	protected Enumeration copie() {
		return ((Vector) sprites.clone()).elements();
	}

	/**
	 * un tour de jeu : chaque sprite encore vivant réfléchit puis bouge
	 */
	protected void onTip() {
		onBeforeSprites();
		Enumeration e = copie();
		while (e.hasMoreElements()) {
			Sprite s = (Sprite) e.nextElement();
			if (!sprites.contains(s)) continue; // retiré pendant ce tour
			s.think();
			s.prepareMove(idle);
			s.move();
		}
	}

	public void drawOff() {
		drawBackOff();
		Enumeration e = copie();
		while (e.hasMoreElements())
			((Sprite) e.nextElement()).draw(gOff);
	}

	/**
	 * dessine le fond dans le double buffering
	 */
	public void drawBackOff() {
	}

	/**
	 * appelé à chaque tour avant les sprites
	 */
	public void onBeforeSprites() {
	}
}
