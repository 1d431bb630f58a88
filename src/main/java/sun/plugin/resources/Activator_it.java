/*
 * Supplies the Italian text for the plug-in's user interface as a fixed table of key and value
 * pairs, which the standard resource bundle machinery turns into lookups. The class has one
 * method, getContents, which hands the static table to ListResourceBundle. On the first key lookup
 * the superclass reads the table once and builds its own key-to-value map, and it answers later
 * getString and getObject calls from that map. Most values are plain strings and one is a string
 * array. Several values are sentence fragments that begin or end with spaces, newlines or quote
 * marks, so that whitespace and punctuation are part of the text.
 */
package sun.plugin.resources;

import java.util.ListResourceBundle;

/**
 * The _it suffix is the locale part of the bundle name. ResourceBundle.getBundle picks this class
 * for an Italian locale when it is asked for the Activator base name in this package. Where parent
 * bundles exist, a key missing from this table is looked up in them instead. A key found in no
 * bundle ends in MissingResourceException, not null.
 */
public class Activator_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs a key. Every row must hold a non-null
     * String key at index 0 and a non-null value at index 1. Otherwise building the lookup map
     * fails: a null entry gives NullPointerException and a non-String key gives
     * ClassCastException.
     */
    public Object[][] getContents() {
	// Returns the shared static array itself, not a copy, so each call yields the same object.
	// ListResourceBundle reads the rows into its own map only once per bundle instance. Editing an
	// element through this reference after that point is not seen by that instance, but it is seen
	// by any bundle that loads later.
	return contents;
    }
    /**
     * Rows are put into a hash map in order, so when a key repeats, the later row wins. For
     * example, no_proxy first maps to Nessun proxy and later to nessun proxy, so
     * getString("no_proxy") returns nessun proxy. The print.message value is a two-element
     * String[]: read it with getStringArray or getObject, because getString throws
     * ClassCastException on it. Each \n is a real line break in dialog text. Literals joined with
     * +, as in https_dialog.untrusted, become one string at compile time. Keep the leading spaces
     * of security_dialog.text3 and text4 when rewording.
     */
    static final Object[][] contents = {

	{"welcome_message", "Pannello di controllo di Java(TM) Plug-in"},
	{"product_name", "Java(TM) Plug-in"},
	{"version", "Versione"},
	{"default_vm_version", "Versione predefinita di Virtual Machine"},
	{"using_jre_version", "Uso della versione JRE"},
	{"user_home_dir", "Directory principale utente"},
	{"user_overriden_browser", "Le impostazioni proxy del browser sono state sostituite dall'utente."},
	{"proxy_configuration", 	    "Configurazione proxy: "},
	{"browser_config",     "Configurazione del proxy del browser"},
	{"auto_config",   "Configurazione automatica proxy"},
	{"manual_config", "Configurazione manuale"},
	{"no_proxy",  "Nessun proxy"},
        {"proxy_is",  "Proxy: "},
        {"proxy_override_is",  "Sostituzioni proxy: "},
	{"loading", "Caricamento di "}, 
	{"java_applet", "Applet Java"},
	{"java_bean", "JavaBeans"},
	{"java_not_enabled", "Java non abilitato"}, 
	{"java_cache_enabled", "Cache JAR abilitata"},
	{"java_cache_disabled", "Cache JAR disabilitata"},
  	{"opening_url", "Apertura di "},
  	{"no_proxy", "nessun proxy"},
  	{"proxy_equals", "proxy="},
	{"bean_code_and_ser", "Impossibile definire sia CODE che JAVA_OBJECT per il Bean"},
	{"proxy_defaulted_direct", "Proxy impostato automaticamente su DIRECT."},
  	{"status", ""},
  	{"status_applet", "Applet "},
  	{"status_bean", "JavaBeans "},
  	{"status_exception", "Eccezione: "},
  	{"jsobject_method", "Metodo "},
  	{"not_found", " non trovato"},
  	{"jsobject_getslot", "Metodo getSlot non supportato da questo oggetto"},
  	{"jsobject_setslot", "Metodo setSlot non supportato da questo oggetto"},
	{"ok.label", "OK"},
	{"protocol_handler_error", "Errore durante l'installazione dei gestori di protocolli. Alcuni protocolli potrebbero non essere disponibili"},
	{"print.title", "Attenzione"},
	{"print.message", new String[] {"Richiesta di stampa da parte di un applet.", "Stampare?"}},
	{"print.yes", "Sì"},
	{"print.no", "No"},

	{"https_dialog.caption", "Avviso di sicurezza di Java Plug-in"},
	{"https_dialog.hostname", 
	"Il certificato di sicurezza non corrisponde al nome della pagina che si sta\ntentando di visualizzare."},
	{"https_dialog.expired", "Il certificato di sicurezza è scaduto o non ancora valido.\n\nProcedere?\n"},
	{"https_dialog.untrusted", 
	"Il certificato di sicurezza è stato emesso da una società che si è scelto di "+
	"considerare non attendibile. Per stabilire se considerare attendibile l'autorità di certificazione, "+
	"visualizzare il certificato.\n\nProcedere?\n"},
	{"https_dialog.viewcert", "Visualizza certificato"},
	{"https_dialog.urlHostname", "Nome host dell'URL: "},
	{"https_dialog.certHostname", "Nome host dal certificato: "},
	{"https_dialog.proceed", "\nProcedere?\n"}, 

	{"security_dialog.caption", "Avviso sulla sicurezza di Java Plug-in"}, 
	{"security_dialog.text0", 
	 "Si desidera installare ed eseguire un applet firmato e distribuito da \n"}, 
	{"security_dialog.text1", 
	 "\n\nAutenticità dell'autore verificata da "}, 
	{"security_dialog.text2", 
	 "\n\nAttenzione: "}, 
	{"security_dialog.text3", 
	 " dichiara che il contenuto è\n"+
	"sicuro. Installare o visualizzare il contenuto solo se \n"}, 
	{"security_dialog.text4", " è considerato attendibile.\n\n"},
	{"security_dialog.buttonAlways", "Concedi sempre"}, 
	{"security_dialog.buttonYes", "Concedi per questa sessione"}, 
	{"security_dialog.buttonNo", "Rifiuta"}, 
	{"security_dialog.buttonInfo", "Ulteriori informazioni"}, 
	{"cert_dialog.caption", "Proprietà del certificato"}, 
	{"cert_dialog.field.Version", "Versione"}, 
	{"cert_dialog.field.SerialNumber", "Numero seriale"}, 
	{"cert_dialog.field.SignatureAlg", "Algoritmo della firma"}, 
	{"cert_dialog.field.Issuer", "Emesso da"}, 
	{"cert_dialog.field.EffectiveDate", "Data effettiva"}, 
	{"cert_dialog.field.ExpirationDate", "Data di scadenza"}, 
	{"cert_dialog.field.Subject", "Soggetto"}, 
	{"cert_dialog.field.Signature", "Firma"}, 
	{"cert_dialog.field", "Campo"}, 
	{"cert_dialog.value", "Valore"}, 
	{"cert_dialog.issuerButton", "Emesso da"}, 
	{"cert_dialog.okButton", "Ok"}, 

	{"net.authenticate.title", "Inserire password di rete"},
        {"net.authenticate.label", "Digitare nome utente e password."},
	{"net.authenticate.resource", "Risorsa:"},
	{"net.authenticate.username", "Nome utente:"},
	{"net.authenticate.password", "Password:"},
	{"net.authenticate.firewall", "Firewall:"},
	{"net.authenticate.realm", "Dominio:"},
	{"net.authenticate.scheme", "Schema:"},

	{"console.clear", "Cancella"},
	{"console.close", "Chiudi"},
	{"console.copy", "Copia"},

	{"html.wrong_param",  "Impossibile determinare tutti i parametri HTML necessari - installazione HTML interrotta.\n"},
	{"html.cache_error",  "Impossibile accedere alla tabella versioni della cache HTML - installazione HTML interrotta.\n"},
	{"html.general_error",  "Impossibile terminare l'installazione HTML.\n"},
	{"html.caption",  "Avviso di installazione HTML di Java Plug-in"}, 
	{"html.prompt_user",  
	"Questo applet richiede l'installazione della pagina HTML sul computer locale "+
	" e la creazione di un collegamento sul desktop. Proseguire?"},

	{"optpkg.cert_expired",  "Il certificato è scaduto - installazione del pacchetto opzionale interrotta.\n"},
	{"optpkg.cert_notyieldvalid",  "Il certificato non è ancora valido - installazione del pacchetto opzionale interrotta.\n"},
	{"optpkg.cert_notverify",  "Impossibile verificare il certificato - installazione del pacchetto opzionale interrotta.\n"},
	{"optpkg.general_error",  "Impossibile installare il pacchetto opzionale.\n"},
	{"optpkg.caption",  "Avviso di installazione del pacchetto opzionale Java Plug-in"}, 
	{"optpkg.wait_for_installer",  
	"Fare clic su OK per proseguire il caricamento dell'applet dopo la chiusura del programma di installazione del pacchetto opzionale."},
	{"optpkg.launch_installer",  "Avvio del programma di installazione del pacchetto opzionale"},
	{"optpkg.prompt_user.new_spec.text0",  "L'applet richiede una versione più recente (specifica "},
	{"optpkg.prompt_user.new_spec.text1",  ") del pacchetto opzionale \""},
	{"optpkg.prompt_user.new_impl.text0",  "L'applet richiede una versione più recente (implementazione "},
	{"optpkg.prompt_user.new_impl.text1",  ") del pacchetto opzionale \""},
	{"optpkg.prompt_user.new_vendor.text0",  "L'applet richiede il ("},
	{"optpkg.prompt_user.new_vendor.text1",  ") del pacchetto opzionale \""},
	{"optpkg.prompt_user.default.text",  "L'applet richiede l'installazione del pacchetto opzionale \""},
	{"optpkg.prompt_user.end",  "\"\nda "},

	{"rsa.cert_expired", "Il certificato è scaduto - il codice sarà considerato privo di firma.\n"},
	{"rsa.cert_notyieldvalid", "Il certificato non è ancora valido - il codice sarà considerato privo di firma.\n"},
	{"rsa.general_error", "Impossibile verificare il certificato - il codice sarà considerato privo di firma.\n"},
	{"rsa.cert_expired_prompt_user", "Il certificato è scaduto. Ignorare l'avviso e proseguire?\n"},
	{"rsa.cert_notyieldvalid_prompt_user", "Il certificato non è ancora valido. Ignorare l'avviso e proseguire?\n"},
	{"rsa.cert_invalid_prompt_user", "Impossibile verificare la CA principale del certificato. Ignorare l'avviso e procedere?\n"},

	{"usability.confirmDialogTitle", "Finestra Conferma di Java Plug-in"},
	{"usability.inputDialogTitle", "Finestra Input di Java Plug-in"},
	{"usability.messageDialogTitle", "Finestra Messaggi di Java Plug-in"},
	{"usability.exceptionDialogTitle", "Finestra Eccezioni di Java Plug-in"},
	{"usability.optionDialogTitle", "Finestra Opzioni di Java Plug-in"},
	{"usability.aboutDialogTitle", "Informazioni su Java Plug-in"}, 
	{"usability.confirm.yes", "Sì"},
	{"usability.confirm.no", "No"},
	{"usability.general_error", "Eccezione generale.\n"},
	{"usability.net_error", "Eccezione di rete.\n"},
	{"usability.security_error", "Eccezione di sicurezza.\n"},
	{"usability.ext_error", "Eccezione nell'installazione del pacchetto opzionale.\n"},
	{"usability.menu.show_console", "Mostra Console Java"},
	{"usability.menu.hide_console", "Nascondi Console Java"},
	{"usability.menu.about", "Informazioni su Java Plug-in"},
	{"usability.menu.copy", "Copia"},

	{"proxy.auto_config.download_error",  "Impossibile scaricare il file di configurazione automatica proxy - fallback.\n"},
	{"proxy.error_caption",  "Errore di configurazione proxy"},
 	{"proxy.prefsfile.nsreg_error", "Impossibile ottenere le impostazioni di configurazione del proxy - fallback.\n"},


	{"applet_install.wrong_param",  "Parametri applet non validi - installazione dell'applet interrotta.\n"},
	{"applet_install.mutex_error",  "Impossibile bloccare la tabella cache - installazione dell'applet interrotta.\n"},
	{"applet_install.io_error",  "Eccezione I/O - installazione dell'applet interrotta.\n"},
	{"applet_install.jar_cache_error",  "Eccezione nell'installazione dell'applet.\n"},
	{"applet_install.general_error",  "Impossibile terminare l'installazione dell'applet.\n"},
	{"applet_install.caption",  "Avviso di installazione dell'applet di Java Plug-in"}, 
    };

}
