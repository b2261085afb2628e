package unnamed;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.XmlUtils;

/**
 * Maps image names to file names. Image data is read from files below the
 * base path and cached. The binary index has one of two formats:
 * 
 * <pre>
 * version2:
 * [format id "Version2"]
 * [4-byte image count]
 * 		[image_name1] 	[file_name1]
 * 		[image_name2]	[file_name2]
 * 		...
 * 
 * version1:
 * [4-byte image count]
 * 		[image_name1] [4-byte data length] [data]
 * 		...
 * </pre>
 */
public class ImageLibrary {
	
	/**
	 * Logger.
	 */
	private static final Logger logger = Logger.getLogger(ImageLibrary.class.getName());
	
	/**
	 * ID for the current format of the index.
	 */
	private static String formatVersion = "Version2";
	
	/**
	 * Parent of referenced image files. 
	 */
	private String basePath;
	
	/**
	 * Configured file names, indexed by image name. 
	 */
	private Map<String, String> fileNames = new HashMap<String, String>();
	
	/**
	 * Image file data, indexed by name. 
	 */
	private Map<String, byte[]> imageData = new HashMap<String, byte[]>();
	
	
	public ImageLibrary(String basePath) {
		this.basePath = basePath;
	}
	
	public void clearCache() {
		fileNames.clear();
		imageData.clear();
	}
	
	/**
	 * Creates an image on base of the specified input stream.
	 * 
	 * @param in An open stream.
	 * @return An AWT Image.
	 * @throws IOException
	 */
	public static Image readImage(InputStream in) throws IOException {
		return ImageIO.read(in);
	}

	/**
	 * Returns the image with the specified id. If no such image exists,
	 * null is returned.
	 * 
	 * @param id An id.
	 * @return The corresponding image or null, if no such image exists.
	 */
	public Image getImage(String id) {
		if (hasImage(id)) {
			try {
				return readImage(new ByteArrayInputStream(getImageBytes(id)));
			} catch (Exception ex) {
				logger.log(Level.WARNING, "Unable to create image (id = " + id + ").", ex);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Returns the bytes of the image with the specified id. If the image
	 * cannot be read, null is returned.
	 * 
	 * @param id An id.
	 * @return The byte[] of the corresponding image or null.
	 */
	public byte[] getImageBytes(String id) {
		try {
			byte[] imageData = this.imageData.get(id);
			if (imageData == null) {
				String fileName = fileNames.get(id);
				if (StringUtils.isBlank(fileName)) {
					// Fall back to the id as file name
					fileName = id;
				}
				imageData = IoUtils.readFileBytes(resolveImageFile(fileName));
				this.imageData.put(id, imageData);
			}
			return imageData;
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Unable to get bytes for image: " + id, ex);
			return null;
		}
	}
	
	/**
	 * Resolves the specified file name below the base path.
	 * 
	 * @param fileName A file name relative to the base path.
	 * @return The file below the base path.
	 * @throws IOException If the file name points outside of the base path.
	 */
	private File resolveImageFile(String fileName) throws IOException {
		File base = new File(basePath, ".").getCanonicalFile();
		File file = new File(basePath, fileName).getCanonicalFile();
		if (!file.toPath().startsWith(base.toPath())) {
			throw new IOException("Image file is outside of the base path: " + fileName);
		}
		return file;
	}
	
	/**
	 * Returns true, if an image with the specified id exists. False is
	 * returned otherwise.
	 * 
	 * @param id An id.
	 * @return True or false.
	 */
	public boolean hasImage(String id) {
		return fileNames.containsKey(id);
	}
	
	/**
	 * Loads the index from the specified stream.
	 * 
	 * @param in A DataInputStream.
	 * @throws IOException 
	 */
	public void readFrom(DataInputStream in) throws IOException {
		// Copy the index data so that both formats can be tried:
		byte[] indexData = new byte[in.readInt()];
		in.readFully(indexData);
		
		// version2:
		DataInputStream indexIn = new DataInputStream(new ByteArrayInputStream(indexData));
		boolean hasVersionID = readVersionedIndex(indexIn);
		indexIn.close();
		indexIn = null;
		
		// version1:
		if (!hasVersionID) {
			indexIn = new DataInputStream(new ByteArrayInputStream(indexData));
			hasVersionID = readLegacyIndex(indexIn);
			indexIn.close();
			indexIn = null;
		}
	}
	
	/**
	 * Reads an index with the format version2.
	 * 
	 * @param in An open stream.
	 * @return True, if the index is currently formatted. False 
	 * 		else.
	 */
	private boolean readVersionedIndex(DataInputStream in) {
		try {
			String currentID = in.readUTF();
			if (!formatVersion.equals(currentID)) {
				// This format id is unknown. Return false:
				return false;
			}
			
			// Read current data, starting with the image count:
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				String imageName = in.readUTF();
				String fileName = in.readUTF();
				
				fileNames.put(imageName, fileName);
			}
			return true;
		}
		catch ( IOException ex1 ) {
			// Bad format or wrong format version:
			return false;
		}
		
	}
	
	/**
	 * Reads an index with the format version1.
	 * 
	 * @param in An open stream.
	 * @return True, if the index contains version1 data, else
	 * 		false.
	 */
	private boolean readLegacyIndex(DataInputStream in) {
		try {
			int count = in.readInt();
			
			for (int i = 0; i < count; i++) {
				String imageName = in.readUTF();
				int dataLength = in.readInt();
				in.read(new byte[dataLength]);
				
				// Only the names are stored; the image data is skipped:
				fileNames.put(imageName, imageName);
			}
			return true;
		} catch (IOException ex) {
			return false;
		}
		
	}

	public boolean loadFromXml(Node source) {
		try {
			fileNames.clear();
			imageData.clear();
			
			Element imageArchiveEl = (Element) XmlUtils.findDescendant(source, "imageLibrary");
			
			// Read images if any
			if (imageArchiveEl != null) {
				Element images = (Element) XmlUtils.getChildElement(imageArchiveEl, "images");
				if (images != null) {
					for (Node imageEl : XmlUtils.getChildElements(images, "image")) {
						if (imageEl != null) {
							String imageName = XmlUtils.getAttribute(imageEl, "imageName");
							String fileName = XmlUtils.getAttribute(imageEl, "fileName");
							
							fileNames.put(imageName, fileName);
						}
					}
				}
			}
		
			return true;
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Unexpected.", ex);
			return false;
		}
	}
	
}
