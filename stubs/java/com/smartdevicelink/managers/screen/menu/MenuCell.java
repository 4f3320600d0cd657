// Stand-in for SmartDeviceLink's MenuCell: an entry of the head unit's menu, either one that runs
// a listener or a submenu of cells.
package com.smartdevicelink.managers.screen.menu;

import com.smartdevicelink.managers.file.filetypes.SdlArtwork;
import com.smartdevicelink.proxy.rpc.enums.MenuLayout;

import java.util.List;

public class MenuCell {
    private final String title;
    private final SdlArtwork icon;
    private final MenuLayout subMenuLayout;
    private final List<MenuCell> subCells;
    private final MenuSelectionListener menuSelectionListener;
    private List<String> voiceCommands;

    public MenuCell(String title, SdlArtwork icon, List<String> voiceCommands, MenuSelectionListener listener) {
        this.title = title;
        this.icon = icon;
        this.voiceCommands = voiceCommands;
        this.menuSelectionListener = listener;
        this.subMenuLayout = null;
        this.subCells = null;
    }

    public MenuCell(String title, MenuLayout subMenuLayout, SdlArtwork icon, List<MenuCell> subCells) {
        this.title = title;
        this.subMenuLayout = subMenuLayout;
        this.icon = icon;
        this.subCells = subCells;
        this.menuSelectionListener = null;
    }

    public void setVoiceCommands(List<String> voiceCommands) {
        this.voiceCommands = voiceCommands;
    }

    public String getTitle() {
        return title;
    }

    public SdlArtwork getIcon() {
        return icon;
    }

    public List<String> getVoiceCommands() {
        return voiceCommands;
    }

    public MenuLayout getSubMenuLayout() {
        return subMenuLayout;
    }

    public List<MenuCell> getSubCells() {
        return subCells;
    }

    public MenuSelectionListener getMenuSelectionListener() {
        return menuSelectionListener;
    }
}
