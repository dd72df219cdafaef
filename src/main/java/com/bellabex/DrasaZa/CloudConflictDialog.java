/*
 * Shows a blocking Android dialog that asks the player to choose between a cloud save and a local
 * save, then exposes the choice to a polling caller. showMyDialog stores its arguments in static
 * fields, builds the dialog on the calling thread and posts its creation to the activity's main
 * looper. If the player picks one of the two saves, ShowConfirmDialog asks for a second
 * confirmation; answering no rebuilds the first dialog from the stored fields. A caller on another
 * thread polls IsShowing until it turns false and then reads GetResult: 1 means cancel, while 3
 * and 2 mean the positive or negative choice was confirmed.
 */
package com.bellabex.DrasaZa;

import android.app.AlertDialog;
import android.app.NativeActivity;
import android.content.DialogInterface;
import android.os.Handler;

/**
 * All state is static, so only one conflict prompt can be tracked at a time, and a second call to
 * showMyDialog overwrites the stored fields of the first.
 */
class CloudConflictDialog {
    /**
     * Holds the main dialog once the posted runnable has created it on the UI thread; it stays
     * null until that runnable runs.
     */
    private static AlertDialog alert;
    /**
     * Holds the confirmation dialog, created on the UI thread in the same way as the main dialog.
     */
    private static AlertDialog confirmAlert;
    /**
     * Kept so ShowConfirmDialog, which receives no arguments, can build a dialog, reach the main
     * looper and reopen the main dialog.
     */
    private static NativeActivity nActivity;
    /**
     * Choice code: -1 while undecided, 3 for the positive button, 1 for the neutral button and 2
     * for the negative button; volatile because the click handlers write it on the UI thread while
     * GetResult may read it on another thread.
     */
    private static volatile int result = -1;
    private static int confirmResult = -1;
    /**
     * This field and the three that follow keep showMyDialog's texts so the confirmation dialog's
     * negative button can rebuild the same prompt.
     */
    private static String cloudDescription;
    private static String cloudPercent;
    private static String localDescription;
    private static String localPercent;
    /**
     * Language code that selects the string table; the initial -1 matches no case and would select
     * the default table.
     */
    private static int language = -1;
    /**
     * Polling flag for other threads: true from the moment showMyDialog is called until a final
     * button (cancel, or yes on the confirmation) is pressed.
     */
    private static volatile Boolean isShowing = false;

    /**
     * Must be called with a NativeActivity whose main looper can run the posted runnable; the
     * method returns immediately, before the dialog is on screen, so completion must be detected
     * through IsShowing.
     */
    public static void showMyDialog(NativeActivity activity, String cloudDescription, String localDescription, String cloudPercent, String localPercent, int activityLanguage) {
        // Resetting here matters on the reopen path: when the confirmation is refused this method
        // runs again, and a stale 2 or 3 would otherwise be readable while the dialog is back on
        // screen.
        result = -1;
        nActivity = activity;
        language = activityLanguage;

        // The parameters shadow the static fields, so the class name is needed to assign them.
        CloudConflictDialog.cloudDescription = cloudDescription;
        CloudConflictDialog.localDescription = localDescription;
        CloudConflictDialog.cloudPercent = cloudPercent;
        CloudConflictDialog.localPercent = localPercent;
        // Index 0 is the title, 1 the message format, and 2 to 4 the positive, neutral and
        // negative button labels.
        String localCloudText[] = GetText(language);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(localCloudText[0]);
        // The format takes four %s values in the order cloud description, cloud percent, local
        // description, local percent, which differs from the parameter order. In the default
        // table, cloudDescription "Chapter 3" and cloudPercent "45" produce the lines
        // "Cloud:\tChapter 3" and "\t45% Completion", because %% prints one percent sign.
        builder.setMessage(String.format(localCloudText[1], cloudDescription, cloudPercent, localDescription, localPercent));
        builder.setPositiveButton(localCloudText[2], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The result must be set before ShowConfirmDialog runs, since that method reads it
                // to choose which overwrite warning to show.
                result = 3;
                // isShowing stays true here, so a polling caller keeps waiting through the
                // confirmation step.
                ShowConfirmDialog();
                dialog.dismiss();
            }
        });
        // The neutral button ends the prompt at once with no confirmation step, and is the only
        // path that sets result to 1.
        builder.setNeutralButton(localCloudText[3], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                result = 1;
                // Cleared only after result is set, so a caller that sees false also sees the
                // final choice.
                isShowing = false;
                dialog.dismiss();
            }
        });
        // Mirrors the positive button with code 2, and ShowConfirmDialog then selects the other
        // warning text.
        builder.setNegativeButton(localCloudText[4], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                result = 2;
                ShowConfirmDialog();
                dialog.dismiss();
            }
        });

        // Set before posting, so a caller that polls right after this method returns already sees
        // true even though the dialog is not shown yet.
        isShowing = true;
        // The Handler is bound to the activity's main looper, so the dialog is created and shown
        // on the UI thread even when showMyDialog is called from the native thread.
        Handler Hand = new Handler(activity.getMainLooper());
        Hand.post(new Runnable() {

            @Override
            public void run() {
                // The builder was filled on the calling thread; only create and show run on the UI
                // thread.
                alert = builder.create();
                // Together with the next line, this blocks back-press and outside-touch dismissal,
                // which would leave isShowing true and result at -1 with no button handler to
                // change them.
                alert.setCanceledOnTouchOutside(false);
                alert.setCancelable(false);
                alert.show();
            }
        });
    }

    /**
     * Runs from a click handler on the UI thread and relies on nActivity, language and result, all
     * set by showMyDialog and the click handler.
     */
    private static void ShowConfirmDialog() {
        // Index 0 warns that the cloud save will replace the local save, 1 the reverse, 2 asks to
        // continue, and 3 and 4 are the yes and no labels.
        String localCloudText[] = GetConfirmText(language);
        final AlertDialog.Builder builder = new AlertDialog.Builder(nActivity);
        // A result of 3 selects index 0 and any other value, in practice 2, selects index 1. The
        // warning is followed by a blank line and the question, as in the default English text.
        builder.setMessage((result == 3 ? localCloudText[0] : localCloudText[1]) + "\n\n" + localCloudText[2]);

        builder.setPositiveButton(localCloudText[3], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Confirming leaves result at 2 or 3 and ends polling, so the caller reads the
                // confirmed choice.
                isShowing = false;
                dialog.dismiss();
            }
        });
        // Refusing reopens the main prompt from the stored fields; showMyDialog resets result to
        // -1 and sets isShowing to true again, so the caller keeps waiting.
        builder.setNegativeButton(localCloudText[4], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                showMyDialog(nActivity, cloudDescription, localDescription, cloudPercent, localPercent, language);
                dialog.dismiss();
            }
        });

        // Posted even though the caller is already on the UI thread, so the confirmation appears
        // after the current click has been handled and the main dialog has been dismissed.
        Handler Hand = new Handler(nActivity.getMainLooper());
        Hand.post(new Runnable() {

            @Override
            public void run() {
                confirmAlert = builder.create();
                // Non-cancelable for the same reason as the main dialog: only the two buttons can
                // end the prompt.
                confirmAlert.setCanceledOnTouchOutside(false);
                confirmAlert.setCancelable(false);
                confirmAlert.show();
            }
        });
    }

    /**
     * Meaningful only once IsShowing returns false; before that it can be -1 or a choice still
     * awaiting confirmation.
     */
    public static int GetResult() {
        return result;
    }

    /**
     * Returns the volatile flag, auto-unboxed from its Boolean wrapper; callers poll this to wait
     * for the player.
     */
    public static boolean IsShowing() {
        return isShowing;
    }

    /**
     * Builds a fresh five-entry table on each call; each case fills all five slots with the same
     * layout, and the message keeps the four %s placeholders in the same order for String.format.
     */
    private static String[] GetText(int language) {
        String cloudText[] = new String[5];

        // Any code without its own case, including the initial -1, falls through to the English
        // default.
        switch (language) {
            case 4: // Chinese Simplified
                cloudText[0] = "\u60A8\u60F3\u5B58\u50A8\u5728\u54EA\u91CC\uFF1F";
                cloudText[1] = "\u4E91\u7AEF\u5B58\u50A8\u4E0D\u540C\u4E8E\u5B58\u50A8\u5728\u60A8\u7684\u672C\u5730\u78C1\u76D8\u4E0A\n\n\u4E91\u7AEF:\t%s\n\t\u5B8C\u6210\u5EA6%s%%\n\n\u672C\u5730:\t%s\n\t\u5B8C\u6210\u5EA6%s%%\n\n\u53D6\u6D88\u4EE5\u8DF3\u8FC7\u4E91\u540C\u6B65";
                cloudText[2] = "\u4E91\u7AEF";
                cloudText[3] = "\u53D6\u6D88";
                cloudText[4] = "\u672C\u5730";
                break;

            case 5: // Chinese Traditional
                cloudText[0] = "\u4F60\u60F3\u5132\u5B58\u5728\u54EA\u88CF\uFF1F";
                cloudText[1] = "\u96F2\u7AEF\u5132\u5B58\u8207\u672C\u5730\u5132\u5B58\u4E26\u4E0D\u76F8\u540C\u3002\n\n\u96F2\u7AEF:\t%s\n\t%s%% \u5B8C\u6210 \n\n\u672C\u5730:\t%s\n\t%s%% \u5B8C\u6210 \n\n\u53D6\u6D88\u4EE5\u8DF3\u904E\u96F2\u7AEF\u540C\u6B65\u904E\u7A0B\u3002";
                cloudText[2] = "\u96F2\u7AEF";
                cloudText[3] = "\u53D6\u6D88";
                cloudText[4] = "\u672C\u5730";
                break;

            case 14: // Polish
                cloudText[0] = "Kt\u00F3ry wariant zapisanych danych chcesz wybra\u0107?";
                cloudText[1] = "Dane zapisane w\u00A0chmurze r\u00F3\u017Cni\u0105 si\u0119 od danych zapisanych lokalnie.\n\nW\u00A0chmurze:\t%s\n\tUko\u0144czono w %s%%\n\nLokalny:\t%s\n\tUko\u0144czono w %s%%\n\nAnuluj, aby pomin\u0105\u0107 proces synchronizacji w\u00A0chmurze.";
                cloudText[2] = "W\u00A0chmurze";
                cloudText[3] = "Anuluj";
                cloudText[4] = "Lokalny";
                break;

            case 6: // French
                cloudText[0] = "Quelle sauvegarde voulez-vous\u00A0?";
                cloudText[1] = "La sauvegarde sur le cloud est diff\u00e9rente de votre sauvegarde locale.\n\nCloud:\t%s\n\t%s%% termin\u00e9 \n\nLocale:\t%s\n\t%s%% termin\u00e9 \n\nAnnulez pour ignorer le processus de synchronisation du cloud.";
                cloudText[2] = "Cloud";
                cloudText[3] = "Annulez";
                cloudText[4] = "Locale";
                break;

            case 7: // German
                cloudText[0] = "Welche Speichermethode m\u00f6chtest du?";
                cloudText[1] = "Das Speichern in der Cloud unterscheidet sich vom lokalen Speichern.\n\nCloud:\t%s\n\t%s%% Fertigstellung \n\nLokal:\t%s\n\t%s%% Fertigstellung \n\nAbbrechen, um den Cloud-Synchronisierungsprozess zu \u00fcberspringen.";
                cloudText[2] = "Cloud";
                cloudText[3] = "Abbrechen";
                cloudText[4] = "Lokal";
                break;

            case 15: // Russian
                cloudText[0] = "Где вы хотите выполнить сохранение?";
                cloudText[1] = "Сохранение в облаке отличается от сохранения на локальном диске.\n\nОблако:\t%s\n\t%s%% выполнения \n\nЛокальный диск:\t%s\n\t%s%% выполнения \n\nОтмените, чтобы пропустить процесс синхронизации с облаком.";
                cloudText[2] = "Облако";
                cloudText[3] = "Отменить";
                cloudText[4] = "Локальный диск";
                break;

            case 10: // Italian
                cloudText[0] = "Quale salvataggio preferisci?";
                cloudText[1] = "Il salvataggio nel cloud è diverso dal salvataggio in locale.\n\nCloud:\t%s\n\tCompletamento al %s%%\n\nLocale:\t%s\n\tCompletamento al%s%%\n\nAnnulla per saltare la procedura di sincronizzazione cloud.";
                cloudText[2] = "Cloud";
                cloudText[3] = "Annulla";
                cloudText[4] = "Locale";
                break;

            case 3: // Portuguese
                cloudText[0] = "Qual opção de salvamento você deseja?";
                cloudText[1] = "Os dados salvos na nuvem são diferentes dos seus dados salvos localmente.\n\nNuvem:\t%s\n\t%s%% Completo \n\nLocal:\t%s\n\t%s%% Completo \n\nCancele para ignorar o processo de sincronização com a nuvem.";
                cloudText[2] = "Nuvem";
                cloudText[3] = "Cancele";
                cloudText[4] = "Local";
                break;

            case 19: // Thai
                cloudText[0] = "\u0E04\u0E38\u0E13\u0E15\u0E49\u0E2D\u0E07\u0E01\u0E32\u0E23\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01\u0E41\u0E1A\u0E1A\u0E44\u0E2B\u0E19";
                cloudText[1] = "\u0E01\u0E32\u0E23\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01\u0E1A\u0E19\u0E04\u0E25\u0E32\u0E27\u0E14\u0E4C\u0E41\u0E15\u0E01\u0E15\u0E48\u0E32\u0E07\u0E08\u0E32\u0E01\u0E01\u0E32\u0E23\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01\u0E43\u0E19\u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07\u0E02\u0E2D\u0E07\u0E04\u0E38\u0E13\n\n\u0E04\u0E25\u0E32\u0E27\u0E14\u0E4C:\t%s\n\t\u0E40\u0E2A\u0E23\u0E47\u0E08\u0E2A\u0E21\u0E1A\u0E39\u0E23\u0E13\u0E4C %s%%\n\n\u0E43\u0E19\u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07:\t%s\n\t\u0E40\u0E2A\u0E23\u0E47\u0E08\u0E2A\u0E21\u0E1A\u0E39\u0E23\u0E13\u0E4C %s%%\n\n\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E40\u0E1E\u0E37\u0E48\u0E2D\u0E02\u0E49\u0E32\u0E21\u0E02\u0E31\u0E49\u0E19\u0E15\u0E2D\u0E19\u0E01\u0E32\u0E23\u0E0B\u0E34\u0E07\u0E04\u0E4C\u0E1A\u0E19\u0E04\u0E25\u0E32\u0E27\u0E14\u0E4C";
                cloudText[2] = "\u0E04\u0E25\u0E32\u0E27\u0E14\u0E4C";
                cloudText[3] = "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01";
                cloudText[4] = "\u0E43\u0E19\u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07";
                break;

            case 11: // Japanese
                cloudText[0] = "\u3069\u306E\u65B9\u6CD5\u3067\u4FDD\u5B58\u3057\u307E\u3059\u304B\uFF1F";
                cloudText[1] = "\u30AF\u30E9\u30A6\u30C9\u3067\u306E\u4FDD\u5B58\u65B9\u6CD5\u306F\u3001\u30ED\u30FC\u30AB\u30EB\u3067\u306E\u4FDD\u5B58\u65B9\u6CD5\u3068\u306F\u7570\u306A\u308A\u307E\u3059\u3002\n\n\u30AF\u30E9\u30A6\u30C9:\t%s\n\t%s%% \u5B8C\u4E86 \n\n\u30ED\u30FC\u30AB\u30EB:\t%s\n\t%s%% \u5B8C\u4E86 \n\n\u30AF\u30E9\u30A6\u30C9\u540C\u671F\u30D7\u30ED\u30BB\u30B9\u3092\u30B9\u30AD\u30C3\u30D7\u3059\u308B\u305F\u3081\u306B\u306F\u3001\u30AD\u30E3\u30F3\u30BB\u30EB\u3057\u3066\u304F\u3060\u3055\u3044\u3002";
                cloudText[2] = "\u30AF\u30E9\u30A6\u30C9";
                cloudText[3] = "\u30AD\u30E3\u30F3\u30BB\u30EB";
                cloudText[4] = "\u30ED\u30FC\u30AB\u30EB";
                break;

            case 16: // Spanish
                cloudText[0] = "\u00BFD\u00F3nde quieres guardar?";
                cloudText[1] = "Guardar en la nube es diferente a guardar en el disco duro local.\n\nEn la nube:\t%s\n\t%s%% finalizado \n\nEn local:\t%s\n\t%s%% finalizado \n\nCancela para omitir el proceso de sincronizaci\u00F3n con la nube.";
                cloudText[2] = "Nube";
                cloudText[3] = "Cancela";
                cloudText[4] = "Local";
                break;

            case 1: // Dutch
                cloudText[0] = "Welke manier van opslaan wil je?";
                cloudText[1] = "Opslaan in de cloud is anders dan je lokale opslag.\n\nCloud:\t%s\n\t%s%% voltooiing \n\nLokaal:\t%s\n\t%s%% voltooiing \n\nAnnuleer om het cloud-synchronisatieproces over te slaan.";
                cloudText[2] = "Cloud";
                cloudText[3] = "Annuleer";
                cloudText[4] = "Lokaal";
                break;

            case 22: // Vietnamese
                cloudText[0] = "B\u1EA1n mu\u1ED1n l\u01B0u \u1EDF \u0111\u00E2u?";
                cloudText[1] = "L\u01B0u tr\u00EAn \u0111\u00E1m m\u00E2y kh\u00E1c v\u1EDBi l\u01B0u c\u1EE5c b\u1ED9.\n\n\u0110\u00E1m m\u00E2y:\t%s\n\tHo\u00E0n th\u00E0nh %s%%\n\nC\u1EE5c b\u1ED9:\t%s\n\tHo\u00E0n th\u00E0nh %s%%\n\nH\u1EE7y \u0111\u1EC3 b\u1ECF qua quy tr\u00ECnh \u0111\u1ED3ng b\u1ED9 h\u00F3a tr\u00EAn \u0111\u00E1m m\u00E2y.";
                cloudText[2] = "\u0110\u00E1m m\u00E2y";
                cloudText[3] = "H\u1EE7y";
                cloudText[4] = "C\u1EE5c b\u1ED9";
                break;

            case 12: // Korean
                cloudText[0] = "\uC5B4\uB5BB\uAC8C \uC800\uC7A5\uD558\uAE30\uB97C \uC6D0\uD558\uC2ED\uB2C8\uAE4C?";
                cloudText[1] = "\uD074\uB77C\uC6B0\uB4DC\uC5D0 \uC800\uC7A5\uD558\uB294 \uAC83\uC740 \uB85C\uCEEC \uC800\uC7A5\uACFC\uB294 \uB2E4\uB985\uB2C8\uB2E4.\n\n\uD074\uB77C\uC6B0\uB4DC:\t%s\n\t%s%% \uC644\uB8CC \n\n\uB85C\uCEEC:\t%s\n\t%s%% \uC644\uB8CC \n\n\uCDE8\uC18C\uD558\uC5EC \uD074\uB77C\uC6B0\uB4DC \uB3D9\uAE30\uD654 \uD504\uB85C\uC138\uC2A4\uB97C \uAC74\uB108\uB701\uB2C8\uB2E4.";
                cloudText[2] = "\uD074\uB77C\uC6B0\uB4DC";
                cloudText[3] = "\uCDE8\uC18C";
                cloudText[4] = "\uB85C\uCEEC";
                break;

            case 21: // Ukrainian
                cloudText[0] = "Який тип збереження обрати?";
                cloudText[1] = "Збереження в хмарі відрізняється від локального збереження.\n\nХмара:\t%s\n\tВиконано на %s%%\n\nЛокально:\t%s\n\tВиконано на %s%%\n\nСкасуйте, щоб пропустити процес синхронізації з хмарою.";
                cloudText[2] = "Хмара";
                cloudText[3] = "Скасуйте";
                cloudText[4] = "Локально";
                break;

            case 20: // Turkish
                cloudText[0] = "Nereye kaydetmek istiyorsunuz?";
                cloudText[1] = "Buluta kaydetmek, yerel olarak kaydetme işleminizden farklıdır.\n\nBulut:\t%s\n\t%s%% tamamlandı \n\nYerel:\t%s\n\t%s%% tamamlandı \n\nBulut senkronizasyon işlemini atlamak için iptal edin.";
                cloudText[2] = "Bulut";
                cloudText[3] = "İptal";
                cloudText[4] = "Yerel";
                break;


            // No break is needed because this is the last branch of the switch.
            default: // English and others
                cloudText[0] = "Which save do you want?";
                // The message ends with a note that cancelling skips cloud sync for this session,
                // which matches the neutral button (result 1) receiving no confirmation step.
                cloudText[1] = "Save on the cloud is different than your local save.\n\nCloud:\t%s\n\t%s%% Completion \n\nLocal:\t%s\n\t%s%% Completion \n\nCancel to skip the cloud sync process for this session.";
                cloudText[2] = "Cloud";
                cloudText[3] = "Cancel";
                cloudText[4] = "Local";
        }

        return cloudText;
    }

    /**
     * Uses the same language codes as GetText, so both dialogs appear in the same language;
     * ShowConfirmDialog reads indices 0 to 4 of the returned array.
     */
    private static String[] GetConfirmText(int language) {
        String cloudText[] = new String[6];
        switch (language) {
            case 4: // Chinese Simplified
                cloudText[0] = "\u7528\u4E91\u5B58\u6863\u8986\u76D6\u4F60\u7684\u672C\u5730\u5B58\u6863\u3002";
                cloudText[1] = "\u7528\u672C\u5730\u5B58\u6863\u8986\u76D6\u4F60\u7684\u4E91\u5B58\u6863\u3002";
                cloudText[2] = "\u6B64\u64CD\u4F5C\u65E0\u6CD5\u64A4\u9500\uFF01\n\n\u4F60\u786E\u5B9A\u8981\u7EE7\u7EED\u5417\uFF1F";
                cloudText[3] = "\u662F";
                cloudText[4] = "\u5426";
                break;

            case 5: // Chinese Traditional
                cloudText[0] = "\u9019\u6703\u4F7F\u7528\u4F60\u7684\u96F2\u7AEF\u5132\u5B58\u6A94\u8986\u5BEB\u672C\u6A5F\u5132\u5B58\u6A94\u3002";
                cloudText[1] = "\u9019\u6703\u4F7F\u7528\u4F60\u7684\u672C\u6A5F\u5132\u5B58\u6A94\u8986\u5BEB\u96F2\u7AEF\u5132\u5B58\u6A94\u3002";
                cloudText[2] = "\u6B64\u52D5\u4F5C\u7121\u6CD5\u5FA9\u539F\uFF01\n\n\u8981\u7E7C\u7E8C\u55CE\uFF1F";
                cloudText[3] = "\u662F";
                cloudText[4] = "\u5426";
                break;

            case 14: // Polish
                cloudText[0] = "Spowoduje to zast\u0105pienie zapisu lokalnego zapisem pobranym z chmury.";
                cloudText[1] = "Spowoduje to zast\u0105pienie zapisu w chmurze zapisem lokalnym.";
                cloudText[2] = "TEJ OPERACJI NIE MO\u017BNA COFN\u0104\u0106!\n\nCzy chcesz kontynuowa\u0107?";
                cloudText[3] = "Tak";
                cloudText[4] = "Nie";
                break;

            case 6: // French
                cloudText[0] = "Votre sauvegarde locale sera remplac\u00e9e par votre sauvegarde sur le cloud.";
                cloudText[1] = "Votre sauvegarde sur le cloud sera remplac\u00e9e par votre sauvegarde locale.";
                cloudText[2] = "CETTE ACTION EST IRR\u00c9VERSIBLE\u00A0!\n\nVoulez-vous continuer\u00A0?";
                cloudText[3] = "Oui";
                cloudText[4] = "Non";
                break;

            case 7: // German
                cloudText[0] = "Dadurch wird dein lokaler Spielstand mit dem Cloud-Spielstand \u00fcberschrieben.";
                cloudText[1] = "Dadurch wird dein Cloud-Spielstand mit dem lokalen Spielstand \u00fcberschrieben.";
                cloudText[2] = "DIES KANN NICHT R\u00DcCKG\u00C4NGIG GEMACHT WERDEN!\n\nM\u00f6chtest du fortfahren?";
                cloudText[3] = "Ja";
                cloudText[4] = "Nein";
                break;

            case 15: // Russian
                cloudText[0] = "Локальное сохранение будет заменено облачным.";
                cloudText[1] = "Облачное сохранение будет заменено локальным.";
                cloudText[2] = "ДЕЙСТВИЕ НЕОБРАТИМО!\n\nПродолжить?";
                cloudText[3] = "Да";
                cloudText[4] = "Нет";
                break;

            case 10: // Italian
                cloudText[0] = "Il tuo salvataggio in locale verrà sovrascritto con il tuo salvataggio nel cloud.";
                cloudText[1] = "Il tuo salvataggio nel cloud verrà sovrascritto con il tuo salvataggio in locale.";
                cloudText[2] = "QUESTA AZIONE NON PUÒ ESSERE ANNULLATA!\n\nVuoi continuare?";
                cloudText[3] = "Sì";
                cloudText[4] = "No";
                break;

            case 3: // Portuguese
                cloudText[0] = "Isto vai substituir seu arquivo de salvamento local pelo da nuvem.";
                cloudText[1] = "Isto vai substituir seu arquivo de salvamento da nuvem pelo local.";
                cloudText[2] = "ISTO NÃO PODE SER DESFEITO!\n\nQuer continuar?";
                cloudText[3] = "Sim";
                cloudText[4] = "Não";
                break;

            case 19: // Thai
                cloudText[0] = "\u0E2A\u0E34\u0E48\u0E07\u0E19\u0E35\u0E49\u0E08\u0E30\u0E40\u0E02\u0E35\u0E22\u0E19\u0E17\u0E31\u0E1A\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01\u0E43\u0E19\u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07\u0E14\u0E49\u0E27\u0E22\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01\u0E1A\u0E19\u0E04\u0E25\u0E32\u0E27\u0E14\u0E4C";
                cloudText[1] = "\u0E2A\u0E34\u0E48\u0E07\u0E19\u0E35\u0E49\u0E08\u0E30\u0E40\u0E02\u0E35\u0E22\u0E19\u0E17\u0E31\u0E1A\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01\u0E1A\u0E19\u0E04\u0E25\u0E32\u0E27\u0E14\u0E4C\u0E14\u0E49\u0E27\u0E22\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01\u0E43\u0E19\u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07";
                cloudText[2] = "\u0E17\u0E33\u0E41\u0E25\u0E49\u0E27\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E44\u0E21\u0E48\u0E44\u0E14\u0E49!\n\n\u0E15\u0E49\u0E2D\u0E07\u0E01\u0E32\u0E23\u0E17\u0E33\u0E15\u0E48\u0E2D\u0E2B\u0E23\u0E37\u0E2D\u0E44\u0E21\u0E48";
                cloudText[3] = "\u0E15\u0E01\u0E25\u0E07";
                cloudText[4] = "\u0E44\u0E21\u0E48";
                break;

            case 11: // Japanese
                cloudText[0] = "\u5B9F\u884C\u3059\u308B\u3068\u3001\u30ED\u30FC\u30AB\u30EB\u306E\u30BB\u30FC\u30D6\u3092\u30AF\u30E9\u30A6\u30C9\u306E\u30BB\u30FC\u30D6\u3067\u7F6E\u304D\u63DB\u3048\u307E\u3059\u3002";
                cloudText[1] = "\u5B9F\u884C\u3059\u308B\u3068\u3001\u30AF\u30E9\u30A6\u30C9\u306E\u30BB\u30FC\u30D6\u3092\u30ED\u30FC\u30AB\u30EB\u306E\u30BB\u30FC\u30D6\u3067\u7F6E\u304D\u63DB\u3048\u307E\u3059\u3002";
                cloudText[2] = "\u3053\u306E\u64CD\u4F5C\u306F\u53D6\u308A\u6D88\u305B\u307E\u305B\u3093\uFF01\n\n\u7D9A\u884C\u3057\u307E\u3059\u304B\uFF1F";
                cloudText[3] = "\u306F\u3044";
                cloudText[4] = "\u3044\u3044\u3048";
                break;

            case 16: // Spanish
                cloudText[0] = "Se sobrescribirán los datos guardados locales con los de la nube.";
                cloudText[1] = "Se sobrescribirán los datos guardados de la nube con los locales.";
                cloudText[2] = "¡ESTO NO SE PUEDE DESHACER!\n\n¿Quieres continuar?";
                cloudText[3] = "Sí";
                cloudText[4] = "No";
                break;

            case 1: // Dutch
                cloudText[0] = "Hierdoor wordt je lokale opslag overschreven met je cloudopslag.";
                cloudText[1] = "Hierdoor wordt je cloudopslag overschreven met je lokale opslag.";
                cloudText[2] = "DIT KAN NIET ONGEDAAN WORDEN GEMAAKT!\n\nDoorgaan?";
                cloudText[3] = "Ja";
                cloudText[4] = "Nee";
                break;

            case 22: // Vietnamese
                cloudText[0] = "Thao t\u00E1c n\u00E0y s\u1EBD ghi \u0111\u00E8 b\u1EA3n l\u01B0u c\u1EE5c b\u1ED9 b\u1EB1ng b\u1EA3n l\u01B0u tr\u00EAn \u0111\u00E1m m\u00E2y c\u1EE7a b\u1EA1n.";
                cloudText[1] = "Thao t\u00E1c n\u00E0y s\u1EBD ghi \u0111\u00E8 b\u1EA3n l\u01B0u tr\u00EAn \u0111\u00E1m m\u00E2y b\u1EB1ng b\u1EA3n l\u01B0u c\u1EE5c b\u1ED9 c\u1EE7a b\u1EA1n.";
                cloudText[2] = "KH\u00D4NG TH\u1EC2 HO\u00C0N T\u00C1C THAO T\u00C1C N\u00C0Y!\n\nB\u1EA1n c\u00F3 mu\u1ED1n ti\u1EBFp t\u1EE5c kh\u00F4ng?";
                cloudText[3] = "C\u00F3";
                cloudText[4] = "Kh\u00F4ng";
                break;

            case 12: // Korean
                cloudText[0] = "\uC774\uB807\uAC8C \uD558\uBA74 \uB85C\uCEEC \uC800\uC7A5 \uD30C\uC77C\uC744 \uD074\uB77C\uC6B0\uB4DC \uC800\uC7A5 \uD30C\uC77C\uB85C \uB36E\uC5B4\uC4F0\uAC8C \uB429\uB2C8\uB2E4.";
                cloudText[1] = "\uC774\uB807\uAC8C \uD558\uBA74 \uD074\uB77C\uC6B0\uB4DC \uC800\uC7A5 \uD30C\uC77C\uC744 \uB85C\uCEEC \uC800\uC7A5 \uD30C\uC77C\uB85C \uB36E\uC5B4\uC4F0\uAC8C \uB429\uB2C8\uB2E4.";
                cloudText[2] = "\uC774 \uC791\uC5C5\uC740 \uB418\uB3CC\uB9B4 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4!\n\n\uACC4\uC18D\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?";
                cloudText[3] = "\uB124";
                cloudText[4] = "\uC544\uB2C8\uC694";
                break;

            case 21: // Ukrainian
                cloudText[0] = "Це замінить ваше локальне збереження хмарним збереженням.";
                cloudText[1] = "Це замінить ваше хмарне збереження локальним збереженням.";
                cloudText[2] = "ЦЕ НЕ МОЖНА СКАСУВАТИ!\n\nБажаєте продовжити?";
                cloudText[3] = "Так";
                cloudText[4] = "Ні";
                break;

            case 20: // Turkish
                cloudText[0] = "Bu işlem, buluttaki kayıt dosyanı yerel kayıt dosyanın üzerine yazacaktır.";
                cloudText[1] = "Bu işlem, yerel kayıt dosyanı buluttaki kayıt dosyanın üzerine yazacaktır.";
                cloudText[2] = "BU İŞLEM GERİ ALINAMAZ!\n\nDevam etmek istiyor musun?";
                cloudText[3] = "Evet";
                cloudText[4] = "Hayır";
                break;


            // Reached for every code without its own case, matching the fallback in GetText.
            default: // English and others
                cloudText[0] = "This will overwrite your local save with your cloud save.";
                cloudText[1] = "This will overwrite your cloud save with your local save.";
                cloudText[2] = "THIS CANNOT BE UNDONE!\n\nDo you want to continue?";
                cloudText[3] = "Yes";
                cloudText[4] = "No";
        }

        return cloudText;
    }
}
