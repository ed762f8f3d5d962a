import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * ligne de score : les drapeaux ("1101") disent quels champs sont affichés
 * dans l'ordre score, niveau, vies, meilleur score
 */
public class ScorePanelLine extends Panel {
	public int score, level, bst;
	String flags;
	String[] noms = {"SCORE ", "LEVEL ", "LIVES ", "BEST "};

	public ScorePanelLine(String flags) {
		this.flags = flags;
	}

	public void setScore(int s) {
		score = s;
		repaint();
	}

	public void setLevel(int l) {
		level = l;
		repaint();
	}

	public void setBest(int b) {
		bst = b;
		repaint();
	}

	/**
	 * le score bat le meilleur : il le devient
	 */
	public boolean updateBest() {
		if (score <= bst) return false;
		setBest(score);
		return true;
	}

	public Dimension getPreferredSize() {
		return new Dimension(400, 20);
	}

	public void paint(Graphics g) {
		int[] valeurs = {score, level, 0, bst}; // les vies restent cachées
		String s = "";
		for (int i = 0; i < 4; i++)
			if (flags.charAt(i) == '1') s = s.concat(noms[i]).concat(String.valueOf(valeurs[i])).concat("   ");
		g.drawString(s, 5, 15);
	}
}
