/*
 * Status bar panel with a text label in the center and a "New game" button on the east; a button
 * click sends the string "new" to the GameListener passed at construction.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * barre du bas : un texte d'état et le bouton nouvelle partie
 */
public class BottomBar extends Panel implements ActionListener {
	GameListener gl;
	Label texte = new Label();
	Button nouveau = new Button("New game");

	public BottomBar(GameListener gl) {
		this.gl = gl;
		setLayout(new BorderLayout());
		add("Center", texte);
		add("East", nouveau);
		nouveau.addActionListener(this);
		// The button starts disabled, so a click only reaches the listener after
		// enableButton(true).
		enableButton(false);
	}

	public void setText(String s) {
		texte.setText(s);
	}

	public void enableButton(boolean b) {
		nouveau.setEnabled(b);
	}

	public void actionPerformed(ActionEvent e) {
		// The event itself is ignored.
		gl.actionHappened("new");
	}
}
