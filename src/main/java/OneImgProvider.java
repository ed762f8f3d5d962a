/*
 * Cuts a single sheet image into named sprite images. load waits for the sheet with a MediaTracker
 * and records its size in is. addDefinition then copies a rectangle of pixels into a new image
 * owned by the same component. load must succeed first: addDefinition returns false while source
 * is null, and it needs owner and is. Ids are lowercased both when stored and when looked up, so
 * lookups ignore case.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.Hashtable;

/**
 * permet de charger les sprites à partir d'une image unique.
 */ 
public class OneImgProvider implements ImgProvider {
	private Hashtable definitions;	
	private Image source=null;
	private Component owner;
 	public Dimension is;

	public OneImgProvider(){
		definitions=new Hashtable(50);
	}
	
	public boolean load (Component owner,Image image) {
		try {
			this.owner = owner;
			MediaTracker mt = new MediaTracker(owner);
			source =  image;
			mt.addImage(source,0);
			mt.waitForAll();
			// On a tracker error the method returns false, but source has already been replaced,
			// and is keeps its earlier value.
			if (mt.isErrorAny()) return false;
			is = new Dimension(source.getWidth(null),source.getHeight(null));
		} catch (Exception e) {
			System.out.println("OneImgProvider.load : ".concat(String.valueOf(e)));
			return false;
		}
		return true;	
	}	
	
	/**
	 * extrait la zone du rectangle et l'enregistre sous l'identifiant
	 */
	public boolean addDefinition(String id,Rectangle boundsRef) {
		if (source==null) return false;
		// Only the right and bottom edges are checked. For example, on a 200x100 sheet, x=180 with
		// width 30 ends at 210, so the call returns false.
		if (boundsRef.x+boundsRef.width <=is.width && boundsRef.y+boundsRef.height<=is.height) {
			int pixels[] = new int [boundsRef.width*boundsRef.height];
			// The scan width equals the rectangle width, so the rows of the region are packed end
			// to end in pixels.
			PixelGrabber grabber = new PixelGrabber(source,boundsRef.x,boundsRef.y,boundsRef.width,boundsRef.height,pixels,0,boundsRef.width);
			
			try {
				grabber.grabPixels(); //place les pixels de l'image source dans le tableau
			} catch(InterruptedException e) { 
				System.err.println("Pixel grabber ".concat(String.valueOf(e)));
				return false;
			}
			Image image = owner.createImage(new MemoryImageSource(boundsRef.width,boundsRef.height,ColorModel.getRGBdefault(),pixels,0,boundsRef.width));
			
			// Reusing an id replaces the earlier image.
			definitions.put(id.toLowerCase(),image);
			return true;
		}
		return false;
	}
		
	public Image getImage(String id) {
		return (Image) definitions.get(id.toLowerCase());
	}
}
