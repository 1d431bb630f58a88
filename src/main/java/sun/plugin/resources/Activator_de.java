/*
 * Supplies German display text for the plug-in's user interface as a list resource bundle: a
 * single static two-column table pairs lookup keys with localized values, and the only method
 * hands that table to ListResourceBundle, which builds its key map from it the first time any key
 * is requested. Keys are grouped by the part of the plug-in that shows them, such as proxy
 * settings, HTTPS and signed-code security dialogs, certificate properties, network
 * authentication, console menus, and HTML, applet and optional-package installation. Nothing else
 * is stored, so the bundle is ready as soon as getBundle returns it.
 */
package sun.plugin.resources;

import java.util.ListResourceBundle;

/**
 * By the ResourceBundle naming convention, the "_de" suffix makes ResourceBundle.getBundle choose
 * this class for the base name sun.plugin.resources.Activator when the requested locale's language
 * is German. A key not listed here is looked up in any parent bundle getBundle links in, and a
 * MissingResourceException results when no bundle in the chain has it. Values are read with
 * getString, except an entry whose value is an array, which needs getStringArray or getObject,
 * since getString casts to String and would throw ClassCastException.
 */
public class Activator_de extends ListResourceBundle {
    /**
     * Each row is {key, value}; the key must be a String and neither element may be null, or
     * building the lookup map throws NullPointerException. Rows go into the map in array order, so
     * if a key appears more than once, the later row's value is the one returned. Most values are
     * Strings; "print.message" holds a String[] of two lines. Several values are fragments, like
     * the text0/text1 and prompt_user pieces, whose leading or trailing spaces, quotes and "\n"
     * are part of the text, so trimming them changes what is shown.
     */
    static final Object[][] contents = {
	{ "welcome_message",	"Java(TM) Plug-in Bedienungsfeld"  },
	{ "product_name",  	"Java(TM) Plug-In" },
	{ "version",  		"Version" },
	{ "default_vm_version",   "Standardversion der virtuellen Maschine" },
	{ "using_jre_version",   "Verwendung der JRE-Version" },
	{ "user_home_dir", 	"Home-Verzeichnis des Benutzers" },
	{ "user_overriden_browser", "Proxy-Einstellungen des Browsers wurden vom Benutzer überschrieben." },
	{ "proxy_configuration", "Proxy-Konfiguration:" },
	{ "browser_config", "Proxy-Konfiguration des Browsers" },
	{ "auto_config", "Automatische Proxy-Konfiguration" },
	{ "manual_config", "Manuelle Konfiguration" },
	{ "no_proxy", "Kein Proxy" },
	{ "proxy_is", "Proxy:" },
	{ "proxy_override_is", "Proxy-Überschreibungen:" },
	{ "loading", "Ladevorgang läuft" },
	{ "java_applet", "Java-Applet" },
	{ "java_bean", "JavaBeans" },
	{ "java_not_enabled", "Java ist nicht aktiviert." },
	{ "java_cache_enabled", "JAR-Cache aktiviert" },
	{ "java_cache_disabled", "JAR-Cache deaktiviert" },
	{ "opening_url", "Wird geöffnet" },
	{ "no_proxy", "Kein Proxy" },
	{ "proxy_equals", "Proxy=" },
	{ "bean_code_and_ser", "Für Bean kann nicht CODE und JAVA_OBJECT definiert sein." },
	{ "proxy_defaulted_direct",  "Die Standardeinstellung für Proxy lautet DIRECT." },
	// Status messages
	{ "status", "" },
	{ "status_applet", "Applet "},
	{ "status_bean", "JavaBeans "},
	{ "status_exception", "Ausnahme: "},

	// Strings for liveconnect classes
	{ "jsobject_method", "Methode" },
	{ "not_found", " nicht gefunden" },
	{ "jsobject_getslot", "getSlot-Methode wird von diesem Objekt nicht unterstützt." },
	{ "jsobject_setslot", "setSlot-Methode wird von diesem Objekt nicht unterstützt." },

	{ "ok.label", "Ok" },

	{ "protocol_handler_error", "Fehler bei Installation der Protokollierfunktionen, einige Protokolle stehen möglicherweise nicht zur Verfügung." },

	{ "print.title", "Warnung" },
	{ "print.message", new String[] {
	    "Ein Applet möchte einen Druckvorgang ausführen.",
	    "Sind Sie einverstanden?" } },
	{ "print.yes", "Ja" },
	{ "print.no", "Nein" },

	{ "https_dialog.caption", 	  "Java Plug-in Sicherheitshinweis" },
	{ "https_dialog.hostname", 	  "Das Sicherheitszertifikat entspricht nicht der Seite, die Sie anzeigen möchten.\n" },
	{ "https_dialog.expired",  	  "Das Sicherheitszertifikat ist abgelaufen oder noch nicht gültig.\n\nMöchten Sie fortfahren?\n" },
	{ "https_dialog.untrusted",	  "Das Sicherheitszertifikat wurde von einem Unternehmen ausgegeben, das von Ihnen nicht als vertrauenswürdig ausgewählt wurde. Zertifikat anzeigen, um zu entscheiden, ob Sie der Zertifikatbehörde vertrauen möchten.\n\nMöchten Sie fortfahren?\n" },
	{ "https_dialog.viewcert", 	  "Zertifikat anzeigen" },
	{ "https_dialog.urlHostname", 	  "Rechnername der URL: " },
	{ "https_dialog.certHostname", 	  "Rechnername des Zertifikats: " },
	{ "https_dialog.proceed", 	  "\nMöchten Sie fortfahren?\n" },

	// Security dialog messages
	{ "security_dialog.caption", 	  "Java Plug-in Sicherheitshinweis" },
	{ "security_dialog.text0", 	  "Möchten Sie das signierte Applet installieren und ausführen, das übertragen wird durch \n" },
	{ "security_dialog.text1", 	  "\n\nAuthentizität des Herausgebers überprüft durch " },
	{ "security_dialog.text2", 	  "\n\nVorsicht: " },
	{ "security_dialog.text3", 	  " Gibt an, dass dieser Inhalt sicher\nist. Sie sollten diesen Inhalt nur installieren/anzeigen, wenn Sie Vertrauen haben,\n" },
	{"security_dialog.text4", " diese Versicherung zu geben\n\n."},
	{ "security_dialog.buttonAlways",  "Immer gewähren" },
	{ "security_dialog.buttonYes",     "Für diese Sitzung gewähren"},
	{ "security_dialog.buttonNo", 	  "Verweigern" },
	{ "security_dialog.buttonInfo",   "Weitere Informationen" },
	
	// Cert dialog strings
	{ "cert_dialog.caption", 	  	"Zertifikateigenschaften" },
	{ "cert_dialog.field.Version", 	  	"Version" },
	{ "cert_dialog.field.SerialNumber",   	"Seriennummer" },
	{ "cert_dialog.field.SignatureAlg",   	"Unterschriftalgorithmus" },
	{ "cert_dialog.field.Issuer", 	  	"Aussteller" },
	{ "cert_dialog.field.EffectiveDate",  	"Tag des Inkrafttretens" },
	{ "cert_dialog.field.ExpirationDate", 	"Ablaufdatum" },
	{ "cert_dialog.field.Subject", 	  	"Betreff" },
	{ "cert_dialog.field.Signature",   	"Unterschrift" },
	{ "cert_dialog.field", 		  	"Feld" },
	{ "cert_dialog.value", 		  	"Wert" },
	{ "cert_dialog.issuerButton", 		"Aussteller" },
	{ "cert_dialog.okButton", 		"OK" },

	// Net Authentication Dialog
	{ "net.authenticate.title",    		 "Geben Sie das Netzwerkpasswort ein."},
	{ "net.authenticate.label",    		 "Geben Sie Ihren Benutzernamen und Ihr Passwort ein."},
	{ "net.authenticate.resource",   	 "Ressource:"},
	{ "net.authenticate.username",  	 "Benutzername:"},
	{ "net.authenticate.password",  	 "Passwort:"},
	{ "net.authenticate.firewall",          "Firewall:"},
	{ "net.authenticate.realm",         	"Bereich:"},
	{ "net.authenticate.scheme",         	"Schema:"},

	// Clear, copy and close menu items for console

	{ "console.clear", "Löschen" },
	{ "console.close", "Schließen" },
	{ "console.copy", "Kopieren" },

	// Unable to determine all required parameters for HTML install
	{ "html.wrong_param", "Es konnten nicht alle erforderlichen HTML-Parameter bestimmt werden - die HTML-Installation wird abgebrochen.\n" },

	// HTML installation failed due to cache version table access error
	{ "html.cache_error", "Kein Zugriff auf Versionstabelle des HTML-Cache - die HTML-Installation wird abgebrochen.\n" },

	{ "html.general_error", "Die HTML-Installation konnte nicht abgeschlossen werden.\n" },

	// Dialog message to get user confirmation for the installation of HTML cached resource
	{ "html.caption", "Warnung Java Plug-in HTML-Installation" },
	{ "html.prompt_user", "Dieses Applet verlangt die Installation der HTML-Seite auf Ihrem Rechner und die Erstellung einer Verknüpfung auf Ihrem Desktop. Möchten Sie fortfahren?" },

	// optpkg.cert_expired
	{ "optpkg.cert_expired", "Das Zertifikat ist abgelaufen - die Installation des optionalen Pakets wird abgebrochen.\n" },

	// optpkg.cert_notyieldvalid
	{ "optpkg.cert_notyieldvalid", "Das Zertifikat ist noch nicht gültig - die Installation des optionalen Pakets wird abgebrochen.\n" },

	// optpkg.cert_notverify
	{ "optpkg.cert_notverify", "Das Zertifikat konnte nicht verifiziert werden - die Installation des optionalen Pakets wird abgebrochen.\n" },

	// optpkg.general_error
	{ "optpkg.general_error", "Das optionale Paket konnte nicht installiert werden.\n" },

	// optpkg.caption
	{ "optpkg.caption", "Warnung Java Plug-in Installation optionales Paket" },

	// optpkg.wait_for_installer
	{ "optpkg.wait_for_installer", "Bitte klicken Sie auf OK, um mit dem Laden des Applets fortzufahren, nachdem das Installationsprogramm für das optionale Paket beendet wurde." },

	// optpkg.launch_installer
	{ "optpkg.launch_installer", "Das Installationsprogramm für das optionale Paket wird gestartet." },

	// optpkg.prompt_user
	{ "optpkg.prompt_user.new_spec.text0", "Das Applet erfordert eine aktuellere Version (Angabe " },
	{ "optpkg.prompt_user.new_spec.text1", ") des optionalen Pakets \"" },

	{ "optpkg.prompt_user.new_impl.text0", "Das Applet erfordert eine aktuellere Version (Implementierung " },
	{ "optpkg.prompt_user.new_impl.text1", ") des optionalen Pakets \"" },

	{ "optpkg.prompt_user.new_vendor.text0", "Das Applet erfordert die (" },
	{ "optpkg.prompt_user.new_vendor.text1", ") des optionalen Pakets \"" },

	{ "optpkg.prompt_user.default.text", "Das Applet erfordert die Installation des optionalen Pakets \"" },

	{ "optpkg.prompt_user.end", "\"\nvom " },

	// rsa.cert_expired
	// RSA certificate is expired
	{ "rsa.cert_expired", "Das Zertifikat ist abgelaufen - der Code wird als nicht unterschrieben angesehen.\n" },

	// rsa.cert_notyieldvalid
	{ "rsa.cert_notyieldvalid", "Das Zertifikat ist noch nicht gültig - der Code wird als nicht unterschrieben angesehen.\n" },

	// rsa.general_error
	{ "rsa.general_error", "Das Zertifikat konnte nicht verifiziert werden - der Code wird als nicht unterschrieben angesehen.\n" },

	// rsa.cert_expired_prompt_user
	{ "rsa.cert_expired_prompt_user", "Das Zertifikat ist abgelaufen. Möchten Sie diese Warnung ignorieren und fortfahren?\n" },

	// rsa.cert_notyieldvalid_prompt_user
	{ "rsa.cert_notyieldvalid_prompt_user", "Das Zertifikat ist noch nicht gültig. Möchten Sie diese Warnung ignorieren und fortfahren?\n" },

	// rsa.cert_invalid_prompt_user
	{ "rsa.cert_invalid_prompt_user", "Der Root-CA dieses Zertifikats kann nicht überprüft werden. Diese Warnung ignorieren und fortfahren?\n" },

	// Dialog titles
	{ "usability.confirmDialogTitle", "Java Plug-in Bestätigungsdialog" },
	{ "usability.inputDialogTitle", "Java Plug-in Eingabedialog" },
	{ "usability.messageDialogTitle", "Java Plug-in Meldungsdialog" },
	{ "usability.exceptionDialogTitle", "Java Plug-in Ausnahmedialog" },
	{ "usability.optionDialogTitle", "Java Plug-in Optionsdialog" },
	{ "usability.aboutDialogTitle", "Anwendungsinfo Java Plug-in" },

	// Button labels
	{ "usability.confirm.yes", "Ja" },
	{ "usability.confirm.no", "Nein" },

	// Dialog strings
	{ "usability.general_error", "Allgemeine Ausnahme\n" },
	{ "usability.net_error", "Netzwerkausnahme\n" },
	{ "usability.security_error", "Sicherheitsausnahme\n" },
	{ "usability.ext_error", "Ausnahme bei der Installation des optionalen Pakets\n" },

	// Menu items for Java Console
	{ "usability.menu.show_console", "Java-Konsole anzeigen" },
	{ "usability.menu.hide_console", "Java-Konsole verbergen" },
	{ "usability.menu.about", "Anwendungsinfo Java Plug-in" },
	{ "usability.menu.copy", "Kopieren" },

	// Network access error proxy.auto_config.download_error
	{ "proxy.auto_config.download_error", "Die Datei für die automatische Proxy-Konfiguration konnte nicht heruntergeladen werden - Programmwiederaufnahme.\n" },
	{ "proxy.error_caption", "Proxy-Konfigurationsfehler" },


	// Prefs Open Error
	{ "proxy.prefsfile.nsreg_error", "Die Proxy-Konfigurationseinstellungen konnten nicht gefunden werden - Programmwiederaufnahme.\n" },

	// Applet install failed due to wrong applet parameters
	{ "applet_install.wrong_param", "Ungültige Applet-Parameter - die Applet-Installation wird abgebrochen.\n" },

	// Applet install failed due to cache version table mutex access error
	{ "applet_install.mutex_error", "Die Sperren für die Cache-Tabelle konnten nicht gefunden werden - die Applet-Installation wird abgebrochen.\n" },

	// Applet install failed due to I/O exception
	{ "applet_install.io_error", "I/O-Ausnahme - die Applet-Installation wird abgebrochen.\n" },

	// Applet install failed due to jar cache exception
	{ "applet_install.jar_cache_error", "Ausnahme Applet-Installation\n" },

	// The general error
	{ "applet_install.general_error", "Die Applet-Installation konnte nicht beendet werden.\n" },

	// Applet install dialog caption
	{ "applet_install.caption", "Warnung Java Plug-in Applet-Installation" },

    };

    /**
     * ListResourceBundle calls this when it first needs its lookup table and keeps the map it
     * builds from the result, so later changes to the array are not guaranteed to show up in
     * lookups. It returns the shared static array itself rather than a copy, so every caller and
     * every instance of this class receives the same rows.
     */
    public Object[][] getContents() {
	return contents;
    }
}
