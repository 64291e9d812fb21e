package br.org.fenmetor.eventos.code;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.util.List;

/**
 * Fornece métodos estáticos de apoio
 *
 */
public class Helper {

    /**
     * Shared mutable state with no synchronization; callers read and write it directly.
     */
    public static Location lastLocation;

    public final static int CATEGORIA_PRINCIPAL = 1;
    public final static int CATEGORIA_ESPECIAL = 2;
    public final static int CATEGORIA_ESTANDE = 3;


    public static String getAppName(Context context) {
        // Requires labelRes to be non-zero. An app label set as a literal string has no resource
        // id.
        return context.getString(context.getApplicationInfo().labelRes);
    }


    /**
     * Verifica a disponibilidade de rede
     * @param context Contexto
     * @param showMessageOnFailure Se deve exibir uma notificação, quando estiver sem conexão?
     * @return Se possui conexão com a Internet
     */
    public static boolean hasInternetConnection(Context context, boolean showMessageOnFailure) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // Only an active network that is connected counts, though it may lack real Internet access.
        boolean possuiConexao = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!possuiConexao && showMessageOnFailure){
            showNoInternetMessage(context);
        }

        return possuiConexao;
    }

    /**
     * Exibe mensagem de ausência de acesso à Internet
     * @param context Contexto
     */
    public static void showNoInternetMessage(Context context){
        Toast.makeText(context,"Verifique sua conexão com a Internet!", Toast.LENGTH_LONG).show();
    }

    /**
     * Verifica se a aplicação está em primeiro plano
     * @param context Contexto
     * @return Se está em primeiro plano
     */
    public static boolean applicationInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> services = activityManager.getRunningAppProcesses();
        // The app is in the foreground when one of its processes in the list (which can be null)
        // has foreground importance.
        boolean isActivityFound = false;
        if (services != null) {
            for (ActivityManager.RunningAppProcessInfo service : services) {
                if (service.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && service.processName.equalsIgnoreCase(context.getPackageName())) {
                    isActivityFound = true;
                }
            }
        }

        return isActivityFound;
    }

    /**
     * Fornece o tipo MIME do arquivo de acordo com URI
     * @param url URI local do arquivo
     * @return Tipo MIME do arquivo
     */
    public static String getMimeType(String url) {
        String type = null;
        // A URL with no dot yields null and so a null MIME type.
        String extension = getExtension(url);

        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static String getExtension(String url) {
        if (url.lastIndexOf(".") != -1) {
            // Everything after the last dot, lower-cased as MimeTypeMap expects. For "a/b.tar.GZ"
            // this gives "gz".
            return url.substring(url.lastIndexOf(".")+1).toLowerCase();
        } else {
            return null;
        }
    }

    public static void setRoundView(final View view, int bgColor) {
        final GradientDrawable shape = new GradientDrawable();
        shape.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        shape.setColor(bgColor);
        // Before layout the measured height is 0, giving square corners until the listener below
        // runs.
        shape.setCornerRadius(view.getMeasuredHeight() / 2);
        view.setBackground(shape);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the radius is set once, on the first layout pass only. Later
                // size changes keep the old radius.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A radius of half the height turns the short sides into semicircles, a pill
                // shape.
                shape.setCornerRadius(view.getMeasuredHeight() / 2);
                view.setBackground(shape);
            }
        });
    }

}
