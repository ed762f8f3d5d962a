/**
 * gestionnaire d'évenements du jeu
 * @see GameCanvas3
 */
public interface GameListener {
	public void setLevel(int l);
	public void modifyScore(int s);
	public void modifyLife(int l);
	public void levelFinished();
	public void playerDies();
	public void actionHappened(String s);
}
