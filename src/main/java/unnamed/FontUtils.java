/*
 * Loads Roboto fonts by copying each bundled raw resource to a file in the folder from
 * AdLoader.getFontDirectory and creating a Typeface from that file. Every load copies again,
 * overwriting the earlier file.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FontUtils {
    //Font Roboto
    public static Typeface loadRobotoLight(Activity activity) {
        // Unlike the other loaders, this one returns the created typeface with no fallback to
        // Typeface.DEFAULT.
        File fontFile = copyToFile(activity.getResources().openRawResource(AppResources.RawRes.roboto_light), "ROBOTO_LIGHT.TTF");
        return Typeface.createFromFile(fontFile);
    }

    public static Typeface loadRobotoRegular(Activity activity) {
        File fontFile = copyToFile(activity.getResources().openRawResource(AppResources.RawRes.roboto_regular), "ROBOTO_REGULAR.TTF");
        Typeface font = Typeface.createFromFile(fontFile);
        if (font == null) font = Typeface.DEFAULT;
        return font;
    }

    public static Typeface loadRobotoMedium(Activity activity) {
        File fontFile = copyToFile(activity.getResources().openRawResource(AppResources.RawRes.roboto_medium), "ROBOTO_MEDIUM.TTF");
        Typeface font = Typeface.createFromFile(fontFile);
        if (font == null) font = Typeface.DEFAULT;
        return font;
    }

    public static Typeface loadRobotoItalic(Activity activity) {
        File fontFile = copyToFile(activity.getResources().openRawResource(AppResources.RawRes.roboto_italic), "ROBOTO_ITALIC.TTF");
        Typeface font = Typeface.createFromFile(fontFile);
        if (font == null) font = Typeface.DEFAULT;
        return font;
    }

    /**
     * Writes the whole stream to the named file in 1 KB chunks and closes both streams, the input
     * included, even on failure. Errors are only printed, so the returned file may be missing or
     * partly written; callers get the path either way.
     */
    public static File copyToFile(InputStream inputStream, String fileName) {
        File file = new File(AdLoader.getFontDirectory() + "/" + fileName);
        OutputStream out = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            out = new FileOutputStream(file);
            byte buf[] = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
