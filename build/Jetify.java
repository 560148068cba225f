// Turns an AAR built on the old android.support library into an androidx one (build step of android-res.sh).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] a) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        p.transform2(Collections.singleton(new FileMapping(new File(a[0]), new File(a[1]))), false, false);
    }
}
