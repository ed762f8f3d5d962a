/**
 * prévenu quand un message disparait
 * @see SpriteMessage
 */
public interface SpriteMessageListener {
	public void messageRemoved(SpriteMessage s,int code);
}
