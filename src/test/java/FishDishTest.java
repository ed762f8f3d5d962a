/*
 * Runs the game in a real host window and drives it turn by turn. A temporary user home and a
 * local ranking server are set up once for the class. Before each test the applet is loaded with
 * serv and id parameters, and its game thread is replaced so that only tours() moves the game. The
 * tests then follow play through eating, growing, dying, game over with the best score saved and
 * sent, level change, arrow keys and a new game.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Le jeu tel que l'hôte le charge : fishdish, son cocean et ses sprites, sous Xvfb.
 * Le test fait lui-même les tours de jeu, pour que rien ne bouge entre deux vérifications.
 */
public class FishDishTest {
	static BestServer classement;
	AppletHost hote;
	fishdish fd;
	cocean gc;

	@BeforeClass
	public static void demarre() throws Exception {
		File home = Files.createTempDirectory("fishdish").toFile();
		// Cookies builds its file path from user.home, so the best score is written into this
		// temporary folder and not the real home.
		System.setProperty("user.home", home.getPath());
		// Port 0 lets the system pick a free port, which is read back when the serv parameter is
		// built.
		classement = new BestServer(0);
	}

	@AfterClass
	public static void arrete() {
		classement.serveur.stop(0);
	}

	@Before
	public void charge() throws Exception {
		fd = new fishdish();
		hote = new AppletHost(fd, new String[] {"serv=http://localhost:" + classement.serveur.getAddress().getPort() + "/", "id=testeur"});
		// Waits at most 200 × 50 ms, that is 10 s, for the applet to reach phase 5.
		for (int i = 0; fd.phase < 5 && i < 200; i++) Thread.sleep(50);
		gc = fd.gc;
		Thread jeu = gc.t; // le thread du jeu s'arrete, et un faux thread empeche d'en lancer un autre
		gc.stopThread();
		// Joining makes sure the old thread's last turn has finished before the test touches the
		// game.
		jeu.join();
		gc.t = new Thread();
	}

	@After
	public void ferme() {
		fd.stop();
		hote.dispose();
	}

	void tours(int n) {
		for (int i = 0; i < n; i++) {
			gc.onTip();
			// With the thread stopped, nothing else advances idle, and onTip passes idle to each
			// sprite's prepareMove.
			gc.idle++;
		}
	}

	void joue() { // le message du niveau s'efface, le joueur arrive
		tours(100);
		assertNotNull(gc.h);
	}

	apoisson posePoisson(int taille) {
		apoisson p = new apoisson(gc, taille);
		// The fish is put at the player's position so they meet on the next turn.
		p.setPosition(gc.h.pos.x, gc.h.pos.y);
		gc.addSprite(p);
		return p;
	}

	void touche(int id, int code) {
		// dispatchEvent delivers the key to the canvas at once, on the calling thread.
		gc.dispatchEvent(new KeyEvent(gc, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void lAppletChargeEtCommenceLeNiveau1() {
		assertTrue(gc.isShowing());
		assertEquals(400, gc.getSize().width);
		assertTrue(fd.bb.nouveau.isEnabled());
		assertEquals(1, fd.sp.level);
		assertEquals("LEVEL 1", gc.sm.msg);
		assertTrue(gc.sprites.contains(gc.sm));
	}

	@Test
	public void leJoueurMangeUnPoissonPlusPetitEtGrandit() {
		joue();
		// With the weight at its threshold, one small fish is enough for the size of 4 asserted
		// below.
		gc.h.poids = gc.h.palier;
		apoisson p = posePoisson(1);
		tours(1);
		assertFalse(gc.sprites.contains(p));
		assertEquals(5, fd.sp.score);
		assertEquals(4, gc.h.getPSize());
		gc.h.setPosition(gc.last.width - 40, gc.last.height - 50); // le joueur grandi reste dans la mer
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT);
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		tours(20);
		assertTrue(gc.h.pos.x + gc.h.dim.width <= gc.last.width - 5 + 3); // bord, moins le dernier pas
		assertTrue(gc.h.pos.y + gc.h.dim.height <= gc.last.height - 10 + 3);
	}

	@Test
	public void unPoissonPlusGrosMangeLeJoueurJusquALaFinDeLaPartie() throws Exception {
		joue();
		posePoisson(3);
		tours(1);
		assertNull(gc.h);
		assertTrue(gc.sprites.contains(gc.ajoueur));
		// After 110 turns one life is lost, and 50 more turns bring the player back.
		tours(110);
		assertEquals(2, gc.nlife);
		assertEquals("TRY AGAIN", gc.sm.msg);
		tours(50);
		assertNotNull(gc.h);

		// With the score equal to the best, the one fish eaten next puts it above the best.
		gc.score = fd.sp.bst;
		posePoisson(1);
		tours(1);
		// With one life left, the next death ends the game.
		gc.nlife = 1;
		posePoisson(3);
		tours(111);
		assertEquals("GAME OVER", gc.sm.msg);
		tours(100);
		assertEquals(gc.score, fd.sp.bst);
		Cookies ck = new Cookies();
		ck.load(fd);
		assertEquals(String.valueOf(gc.score), ck.getProperty("bst"));
		// document is the URL the applet last asked to show, here the server's ranking page, which
		// must list the id with the score.
		BufferedReader in = new BufferedReader(new InputStreamReader(hote.document.openStream()));
		String page = "", ligne;
		while ((ligne = in.readLine()) != null) page = page.concat(ligne);
		in.close();
		assertTrue(page, page.indexOf("testeur " + gc.score) >= 0);
	}

	@Test
	public void laTailleButDanseVersLeNiveauSuivant() {
		joue();
		// Two size steps below gsize and at the weight threshold, one meal starts the dance.
		gc.h.psize = gc.gsize - 2;
		gc.h.poids = gc.h.palier;
		posePoisson(1);
		tours(1);
		assertTrue(gc.bdanse);
		for (int i = 0; gc.bdanse && i < 1000; i++) tours(1);
		// After the level change the canvas holds 1 while the panel shows level 2.
		assertEquals(1, gc.level);
		assertEquals(2, fd.sp.level);
		assertEquals("LEVEL 2", gc.sm.msg);
	}

	@Test
	public void lesFlechesDirigentLePoisson() {
		joue();
		int x = gc.h.pos.x, y = gc.h.pos.y;
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT);
		tours(10);
		touche(KeyEvent.KEY_RELEASED, KeyEvent.VK_RIGHT);
		assertTrue(gc.h.pos.x > x);
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		tours(10);
		assertTrue(gc.h.pos.y < y);
	}

	@Test
	public void leBoutonNouvellePartieRelanceLeJeu() {
		joue();
		posePoisson(1);
		tours(1);
		gc.nlife = 1;
		// The game is first ended, and then the button's action is sent to check that everything
		// resets to score 0, level 1 and 3 lives.
		fd.levelFinished();
		fd.bb.nouveau.dispatchEvent(new ActionEvent(fd.bb.nouveau, ActionEvent.ACTION_PERFORMED, "New game"));
		assertEquals(0, fd.sp.score);
		assertEquals(1, fd.sp.level);
		assertEquals(3, gc.nlife);
		assertEquals("LEVEL 1", gc.sm.msg);
	}
}
