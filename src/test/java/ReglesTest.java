/*
 * Checks each rule on its own, with no host window: the best score moves only when beaten, sprites
 * can be removed during a turn, a stopped game thread stays stopped, cookies persist, and the
 * image sheet rejects a rectangle that goes outside it.
 */
import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.Test;

/**
 * Les règles sur lesquelles le jeu repose.
 */
public class ReglesTest {

	@Test
	public void leMeilleurScoreNeChangeQueBattu() {
		ScorePanelLine sp = new ScorePanelLine("1101");
		sp.setBest(10);
		sp.setScore(10);
		// A score equal to the best does not replace it, because updateBest returns false when
		// score <= bst.
		assertFalse(sp.updateBest());
		assertEquals(10, sp.bst);
		sp.setScore(11);
		assertTrue(sp.updateBest());
		assertEquals(11, sp.bst);
	}

	static class Essai extends Sprite {
		SpriteCanvas3 c;
		Vector vus;
		int action; // 1 : se retire, 2 : retire tout et ajoute d

		Essai(String nom, SpriteCanvas3 c, Vector vus, int action) {
			super(nom);
			this.c = c;
			this.vus = vus;
			this.action = action;
			c.addSprite(this);
		}

		public void think() {
			vus.addElement(getName());
			if (action == 1) c.removeSprite(getName());
			if (action == 2) {
				// This clears the live list while onTip is still walking its copy, then adds a new
				// sprite d.
				c.removeSprites();
				new Essai("d", c, vus, 0);
			}
		}

		public void draw(Graphics g) {
		}
	}

	@Test
	public void lesSpritesSeRetirentPendantUnTour() {
		SpriteCanvas3 c = new SpriteCanvas3();
		Vector vus = new Vector();
		new Essai("a", c, vus, 1);
		new Essai("b", c, vus, 0);
		new Essai("x", c, vus, 2);
		new Essai("e", c, vus, 0);
		c.onTip();
		// a removes itself but has already thought, and b is unaffected. x clears everything and
		// adds d. e is skipped because it is no longer in sprites. d is not in the copy, so it
		// waits until the next turn.
		assertEquals("[a, b, x]", vus.toString());
		assertEquals(1, c.sprites.size());
		c.onTip();
		assertEquals("[a, b, x, d]", vus.toString());
	}

	@Test
	public void leThreadArreteNeRepartPasAvecLeSuivant() throws Exception {
		GameCanvas3 c = new GameCanvas3();
		c.setPlay(true);
		Thread ancien = c.t;
		c.stopThread();
		c.setPlay(false);
		c.setPlay(true);
		// The old thread is given up to 2 s to end after play is turned off and back on.
		ancien.join(2000);
		c.stopThread();
		assertFalse(ancien.isAlive());
	}

	@Test
	public void lesCookiesRestentDUneInstanceALAutre() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("fishdish").toString());
		fishdish applet = new fishdish();
		Cookies ck = new Cookies();
		ck.setProperty("bst", "123");
		// The file name comes from the applet's class, so any Cookies saved or loaded with this
		// applet shares one file.
		ck.save(applet);
		Cookies relu = new Cookies();
		relu.load(applet);
		assertEquals("123", relu.getProperty("bst"));
	}

	@Test
	public void laPlancheRefuseUnRectangleQuiEnSort() {
		OneImgProvider ip = new OneImgProvider();
		assertTrue(ip.load(new Canvas(), Toolkit.getDefaultToolkit().getImage(getClass().getResource("/fishimg.gif"))));
		assertTrue(ip.addDefinition("Dedans", new Rectangle(0, 0, 420, 200)));
		// Found under "dedans", so the id lookup here ignores case.
		assertNotNull(ip.getImage("dedans"));
		// Moving the same rectangle one pixel to the right puts it past the sheet, and the
		// definition is refused.
		assertFalse(ip.addDefinition("dehors", new Rectangle(1, 0, 420, 200)));
		assertNull(ip.getImage("dehors"));
	}
}
