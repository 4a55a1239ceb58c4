package prisavel.net.mapsv3_java;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Copies each file of the assets' map folder into the same folder under the app's files. With
 * overwrite true every file is copied again; otherwise only the files not there yet.
 */
public class AssetCopyingTask implements Callable<Boolean> {

    public static final String MAP_FOLDER = "map";

    private final Context context;
    private final boolean overwrite;

    public AssetCopyingTask(Context context, boolean overwrite) {
        this.context = context;
        this.overwrite = overwrite;
    }

    @Override
    public Boolean call() throws IOException {
        File folder = new File(context.getFilesDir(), MAP_FOLDER);
        folder.mkdirs();
        for (String name : context.getAssets().list(MAP_FOLDER)) {
            File target = new File(folder, name);
            if (!overwrite && target.exists()) {
                continue;
            }
            try (InputStream in = context.getAssets().open(MAP_FOLDER + "/" + name);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
        }
        return true;
    }
}
