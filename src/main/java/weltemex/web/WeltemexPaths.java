/*
 * Shared directory constants: the app files directory and its webapp subfolder.
 */
package weltemex.web;

import com.yx.basic.common.GlobalConfig;

import java.io.File;

public interface WeltemexPaths {
    // 根目录
    String rootDir = GlobalConfig.filesDir;
    String webappDir = rootDir + File.separator +  "webapp";
}
