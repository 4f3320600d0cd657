// Stand-in for SmartDeviceLink's SdlArtwork: an image resource of the app, named for the head unit.
package com.smartdevicelink.managers.file.filetypes;

import com.smartdevicelink.proxy.rpc.Image;
import com.smartdevicelink.proxy.rpc.enums.FileType;
import com.smartdevicelink.proxy.rpc.enums.ImageType;

public class SdlArtwork {
    private final String fileName;
    private final FileType fileType;
    private final int resourceId;
    private final boolean persistent;

    public SdlArtwork(String fileName, FileType fileType, int id, boolean persistentFile) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.resourceId = id;
        this.persistent = persistentFile;
    }

    public String getName() {
        return fileName;
    }

    /**
     * This stub builds a new DYNAMIC image on every call, while the real SdlArtwork caches its
     * Image and gives a STATIC one for static icons.
     */
    public Image getImageRPC() {
        return new Image(fileName, ImageType.DYNAMIC);
    }
}
