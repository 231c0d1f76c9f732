/*
 * Both library paths are computed once, when the class is first initialized, from the directory
 * that PathResolver returns for the app context. libSdmPath is libDir with libSdm.so appended.
 */
package lib.paths;

import java.io.File;

import appcontext.AppContextProvider;
import pathing.PathResolver;

public final class LibPaths {
    public static final String libDir = PathResolver.getDirPath(AppContextProvider.getContext()) + File.separator;
    public static final String libSdmPath = PathResolver.getDirPath(AppContextProvider.getContext()) + File.separator + "libSdm.so";
}
