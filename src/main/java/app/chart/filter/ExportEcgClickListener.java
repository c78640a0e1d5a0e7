/*
 * Toggles ECG capture for EcgOneLeadFragment and, when a capture ends, writes the collected
 * samples to a spreadsheet in the public Documents directory. While capturing is true,
 * RecordingSampleObserver appends incoming samples to fragment.samples. This listener flips that
 * flag and updates the button. On stop it writes the list to an .xls workbook, shows a toast and
 * empties the list. Nothing toggles until storage write permission is granted.
 */
package app.chart.filter;

import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalradex.biomonitor.R;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public final class ExportEcgClickListener implements View.OnClickListener
{
	public final EcgOneLeadFragment fragment;

	public ExportEcgClickListener(EcgOneLeadFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view)
	{
		int hasPermission;
		// 0 is PackageManager.PERMISSION_GRANTED. Without it the permission is requested and this
		// click changes nothing, so the user must click again after granting.
		if ( ContextCompat.checkSelfPermission( fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE" ) == 0 )
		{
			hasPermission = 1;
		}
		else
		{
			ActivityCompat.requestPermissions( fragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 106 );
			hasPermission = 0;
		}
		if ( hasPermission != 0)
		{
			String path = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOCUMENTS ) + "/BioMonitor";
			File dirBioMonitor = new File( path );
			// The folder is created only when external storage is mounted; if it is missing,
			// opening the file later throws and the toast reads Error.
			if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
			{
				if ( !dirBioMonitor.isDirectory() )
					dirBioMonitor.mkdirs();
			}
			fragment.capturing = !fragment.capturing;
			fragment.binding.resetButton.setText( fragment.getString( fragment.capturing ? R.string.stop : R.string.start_capture ) );
			fragment.binding.resetButton.setBackgroundColor(fragment.capturing ? fragment.requireContext().getColor( android.R.color.holo_red_light ) : fragment.requireContext().getColor( R.color.primary) );
			// When capture stops, the collected samples are written to an .xls file
			if ( !fragment.capturing)
			{
				List<Double> datos = fragment.samples;
				// HHmmss turns 9:05:07 into 090507, giving bioMonitor_ecg_090507.xls; two stops
				// within the same second target the same file name.
				String hora = "" + DateFormat.format( "HHmmss", new Date() );

				String exel = "Error";
				FileOutputStream fow = null;

				try {
					exel = "bioMonitor_ecg_" + hora + ".xls";
					File path2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS )
								+ "/BioMonitor/" + exel);
				 	jxl.WorkbookSettings workbookSettings = new jxl.WorkbookSettings();
					fow = new FileOutputStream ( path2 );
					WritableWorkbook workbook = Workbook.createWorkbook( fow, workbookSettings );
					jxl.write.WritableSheet sheet = workbook.createSheet( "Datos", 0 );
					// One sample per row in the first column
					for ( int j = 0 ; j < datos.size(); j++){
						// The jxl Number arguments are column, row, value, so sample j lands in
						// column 0, row j.
						jxl.write.Number cell = new jxl.write.Number( 0, j, datos.get( j ).doubleValue() );
						sheet.addCell( cell );
					}
					workbook.write();
					workbook.close();
					// A workbook made on an OutputStream does not close that stream, so it is closed here.
					fow.close();
				} catch (jxl.write.WriteException e) {
					e.printStackTrace ();
					exel = "Error";
				} catch (IOException e) {
					e.printStackTrace ();
					exel = "Error";
				} finally {
					// After an exception the stream is still open and is closed here; closing it
					// again after the steps above does nothing.
					try {
						if ( fow != null )
							fow.close();
					} catch (IOException e) {
						e.printStackTrace ();
					}
				}
				// Shows the file name on success, or Error after any caught exception.
				Toast.makeText(fragment.requireContext(), exel, Toast.LENGTH_SHORT).show();
				// The list is emptied even after a failed write, so the next capture starts from
				// no samples.
				fragment.samples.clear();
			}
		}
	}
}
