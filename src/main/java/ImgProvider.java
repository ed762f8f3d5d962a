import java.awt.Component;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * fournit les images des sprites par leur identifiant
 */
public interface ImgProvider {
	public boolean load(Component owner,Image image);
	/**
	 * In OneImgProvider, a rectangle leaving the image gives false.
	 */
	public boolean addDefinition(String id,Rectangle boundsRef);
	public Image getImage(String id);
}
