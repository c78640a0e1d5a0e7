package app.chart.filter;

import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.zalradex.biomonitor.R;

import g.m.n.b2;
import g.m.n.c2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Toggles ECG capture, and when capture stops, writes the collected samples to a spreadsheet file.
 */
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
		// Without the permission, a tap only asks for it (request code 106) and leaves capture
		// unchanged.
		if ( c.i.c.a_2.a( fragment.s0(), "android.permission.WRITE_EXTERNAL_STORAGE" ) == 0 )
		{
			hasPermission = 1;
		}
		else
		{
			c.i.b.b_2.b( fragment.s0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 106 );
			hasPermission = 0;
		}
		if ( hasPermission != 0)
		{
			String path = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOCUMENTS ) + "/BioMonitor";
			File dirBioMonitor = new File( path );
			// The folder is made only when storage is mounted; otherwise opening the file below
			// fails into the IOException branch.
			if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
			{
				if ( !dirBioMonitor.isDirectory() )
					dirBioMonitor.mkdirs();
			}
			// The button text and colour follow the new capture state: red with "stop" while
			// capturing.
			fragment.capturing = !fragment.capturing;
			fragment.binding.captureButton.setText( fragment.F( fragment.capturing ? R.string.stop : R.string.start_capture ) );
			fragment.binding.captureButton.setBackgroundColor(fragment.capturing ? fragment.t0().getColor( android.R.color.holo_red_light ) : fragment.t0().getColor( R.color.primary) );
			// When capture stops, the collected samples are written to an .xls file
			if ( !fragment.capturing)
			{
				List<Double> datos = fragment.samples;
				// The name holds only hour, minute and second, e.g. 14:03:07 gives
				// bioMonitor_ecg_140307.xls.
				String hora = "" + DateFormat.format( "HHmmss", new Date() );

				// The toast shows either the file name or "Error".
				String exel = "Error";

				try {
					exel = "bioMonitor_ecg_" + hora + ".xls";
					File path2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS )
								+ "/BioMonitor/" + exel);
				 	g.i_2 workbookSettings = new g.i_2();
					FileOutputStream fow = new FileOutputStream ( path2 );
					c2 workbook = new c2( fow, true, workbookSettings );
					g.m.k_2 sheet = workbook.c( "Datos", 0 );
					// One sample per row in the first column
					for ( int j = 0 ; j < datos.size(); j++){
						g.m.d_2 cell = new g.m.d_2( 0, j, datos.get( j ).doubleValue() );
						((b2) sheet).a( cell );
					}
					workbook.h();
					// Runs only when every row was written; after an exception these steps are
					// skipped.
					workbook.b();
				} catch (g.m.m e) {
					e.printStackTrace ();
					exel = "Error";
				} catch (IOException e) {
					e.printStackTrace ();
					exel = "Error";
				}
				Toast.makeText(fragment.t0(), exel, Toast.LENGTH_SHORT).show();
				// Samples are cleared even when the write failed.
				fragment.samples.clear();
			}
		}
	}
}
