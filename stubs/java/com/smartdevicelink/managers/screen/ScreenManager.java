// Stand-in for SmartDeviceLink's ScreenManager: holds what the app puts on the head unit's screen
// (text fields, graphics, soft buttons, menu, voice commands) and presents choice sets. The
// head unit (HeadUnit) shows the screen of the app whose session is up.
package com.smartdevicelink.managers.screen;

import com.smartdevicelink.managers.HeadUnit;
import com.smartdevicelink.managers.SdlManager;
import com.smartdevicelink.managers.file.filetypes.SdlArtwork;
import com.smartdevicelink.managers.screen.choiceset.ChoiceSet;
import com.smartdevicelink.managers.screen.menu.MenuCell;
import com.smartdevicelink.managers.screen.menu.VoiceCommand;
import com.smartdevicelink.proxy.rpc.enums.InteractionMode;

import java.util.Collections;
import java.util.List;

public class ScreenManager {
    private final SdlManager sdlManager;
    private String textField1;
    private String textField2;
    private SdlArtwork primaryGraphic;
    private SdlArtwork secondaryGraphic;
    private List<SoftButtonObject> softButtonObjects = Collections.emptyList();
    private List<MenuCell> menu = Collections.emptyList();
    private List<VoiceCommand> voiceCommands = Collections.emptyList();

    public ScreenManager(SdlManager sdlManager) {
        this.sdlManager = sdlManager;
    }

    public void setTextField1(String textField1) {
        this.textField1 = textField1;
    }

    public void setTextField2(String textField2) {
        this.textField2 = textField2;
    }

    public void setPrimaryGraphic(SdlArtwork primaryGraphic) {
        this.primaryGraphic = primaryGraphic;
    }

    public void setSecondaryGraphic(SdlArtwork secondaryGraphic) {
        this.secondaryGraphic = secondaryGraphic;
    }

    public void setSoftButtonObjects(List<SoftButtonObject> softButtonObjects) {
        this.softButtonObjects = softButtonObjects;
    }

    public void setMenu(List<MenuCell> menu) {
        this.menu = menu;
    }

    public void setVoiceCommands(List<VoiceCommand> voiceCommands) {
        this.voiceCommands = voiceCommands;
    }

    public String getTextField1() {
        return textField1;
    }

    public String getTextField2() {
        return textField2;
    }

    public SdlArtwork getPrimaryGraphic() {
        return primaryGraphic;
    }

    public SdlArtwork getSecondaryGraphic() {
        return secondaryGraphic;
    }

    public List<SoftButtonObject> getSoftButtonObjects() {
        return softButtonObjects;
    }

    public List<MenuCell> getMenu() {
        return menu;
    }

    public List<VoiceCommand> getVoiceCommands() {
        return voiceCommands;
    }

    /**
     * The head unit shows the set until a choice is made; a set with no choices, or one sent
     * without a session, is refused through the listener's onError.
     */
    public void presentChoiceSet(ChoiceSet choiceSet, InteractionMode mode) {
        HeadUnit.present(sdlManager, choiceSet);
    }
}
