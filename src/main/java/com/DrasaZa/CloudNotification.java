/*
 * Shows modal dialogs that offer two choices or a choice of character, for a caller that then
 * polls for the answer. A show method resets the shared answer to 0, marks a dialog as open, and
 * posts the build to the UI thread. A button click there stores the choice and clears the open
 * flag. The caller polls checkDialog until it returns a non-zero value. All state is static, so
 * only one dialog's answer is tracked at a time.
 */
package com.DrasaZa;

import android.app.AlertDialog;
import android.app.NativeActivity;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;

public class CloudNotification
{
	/**
	 * Answer to the last dialog: 0 for none yet, 1 or 2 for the two-button dialog, 1 to 4 for the
	 * character dialog. It is volatile because clicks write it on the UI thread while another
	 * thread polls it.
	 */
	private static volatile int selectionNum=0;
	private static volatile boolean diagShown=false;
	/**
	 * Kept from the first show call only, so later calls post their dialog through this first
	 * activity even when a different one is passed.
	 */
	private static NativeActivity activity=null;
	/**
	 * Returns 0 while a dialog is open, so an answer from an earlier dialog is not read while a
	 * new one waits.
	 */
	public static int checkDialog()
	{
		if(diagShown==true){return 0;}else{return selectionNum;}
	}
	public static void showTwoDialog(NativeActivity act,String title,String msg,String b1Text,String b2Text)
	{
		if(activity==null){activity=act;}
		// The answer is reset before the flag is raised, so checkDialog reads 0 at every point of
		// the switch to the new dialog.
		selectionNum=0;
		diagShown=true;
		AlertDialog.Builder builder=new AlertDialog.Builder(act);
		// Only a button gives an answer, so back and outside taps do not close the dialog.
		builder.setCancelable(false);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(b1Text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	selectionNum=1;
                diagShown=false;
            }
        });
		builder.setNegativeButton(b2Text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	selectionNum=2;
            	diagShown=false;
                
            }
        });
		
		// A thread may only prepare its looper once
		if(Looper.myLooper()==null){Looper.prepare();}
		// The dialog is created and shown on the UI thread, whose looper delivers its button
		// clicks; this call returns before the dialog appears, so diagShown is set beforehand to
		// keep checkDialog at 0 until a button is pressed.
		activity.runOnUiThread(new Runnable(){
		    public void run() {
            	builder.create().show();
		    }
		});
	}
	
	/**
	 * Maps a label to a character number by its text: "Use Silent" gives 2, and any label naming
	 * none of the first three, such as "Use Watcher", falls through to 4.
	 */
	private static int getSelectionNum(String name)
	{
		return name.contains("Ironclad")?1:
			name.contains("Silent")?2:
			name.contains("Defect")?3:4;
	}
	public static void showCustomDiag(NativeActivity act,String title,String msg,boolean ironclad,boolean silent,boolean defect,boolean watcher)
	{
		if(activity==null){activity=act;}
		selectionNum=0;
		diagShown=true;
		int num=0;
		final ArrayList<String> list=new ArrayList<>();
		if(ironclad)
		{
			list.add("Use Ironclad");
			num++;
		}
		if(silent)
		{
			list.add("Use Silent");
			num++;
		}
		if(defect)
		{
			list.add("Use Defect");
			num++;
		}
		if(watcher)
		{
			list.add("Use Watcher");
			num++;
		}
		
		AlertDialog.Builder builder=new AlertDialog.Builder(act);
		builder.setCancelable(false);
		// Two choices go on the positive and negative buttons. Each click maps its own label
		// through getSelectionNum, so the answer names the character, not the button position.
		if(num==2)
		{
			builder.setPositiveButton(list.get(0), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	selectionNum=getSelectionNum(list.get(0));
	                diagShown=false;
	            }
	        });
			
			builder.setNegativeButton(list.get(1), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	selectionNum=getSelectionNum(list.get(1));
	            	diagShown=false;
	                
	            }
	        });
		}else if(num==3)
		{
			// Three choices also use the neutral button.
			builder.setPositiveButton(list.get(0), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	selectionNum=getSelectionNum(list.get(0));
	                diagShown=false;
	            }
	        });
			
			builder.setNegativeButton(list.get(1), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	selectionNum=getSelectionNum(list.get(1));
	            	diagShown=false;
	                
	            }
	        });
			
			builder.setNeutralButton(list.get(2), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	selectionNum=getSelectionNum(list.get(2));
	            	diagShown=false;
	                
	            }
	        });
			
		}else
		{
			// Any other count, such as one or four, shows a plain list. With all four enabled,
			// tapping the third row gives which 2, "Use Defect", and so answer 3.
			builder.setItems(list.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                // The 'which' argument contains the index position
	                // of the selected item
	            	selectionNum=getSelectionNum(list.get(which));
	            	diagShown=false;
	            }
	        });
		}

		
		// As in showTwoDialog, the dialog is created on the UI thread.
		activity.runOnUiThread(new Runnable(){
		    public void run() {
		        builder.create().show();
		    }
		});
		
	}
}
