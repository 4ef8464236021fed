/*
 * Reads and writes the language through the model held by a properties model store. When the
 * model's language is null, it falls back to a DeviceLanguageProvider. The constructor and
 * setLanguage both reject null arguments via checkNotNullParameter, which is given the parameter
 * name.
 */
package app.language;

import com.onesignal.user.internal.properties.c_2;
import com.onesignal.user.internal.properties.e_2;

import locale.LanguageProvider;

import util.PrefsHelper;

public final class PropertiesLanguageProvider implements LanguageProvider {

    private final e_2 _propertiesModelStore;

    private DeviceLanguageProvider deviceLanguageProvider;


    public PropertiesLanguageProvider(e_2 _propertiesModelStore) {
        PrefsHelper.checkNotNullParameter(_propertiesModelStore, "_propertiesModelStore");
        this._propertiesModelStore = _propertiesModelStore;
        deviceLanguageProvider = new DeviceLanguageProvider();
    }

    @Override
    public String getLanguage() {
        // The model is fetched and cast to c_2 on every call rather than cached, so a value set
        // through setLanguage is seen at once.
        String language= ((c_2)_propertiesModelStore.getModel()).getLanguage();
        if(language==null){
            return deviceLanguageProvider.getLanguage();
        }

        return language;
    }

    @Override
    public void setLanguage(String value) {
        // Once a value is stored, the model's language is non-null, so later getLanguage calls
        // stop using the device fallback.
        PrefsHelper.checkNotNullParameter(value, "value");
        ((c_2)_propertiesModelStore.getModel()).setLanguage(value);
    }


}
