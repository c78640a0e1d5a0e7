/*
 * Base type for the service component, pairing the monitor service injector with Hilt's service
 * component.
 */
package app.di;

import app.service.MonitorServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements MonitorServiceInjector,
        ServiceComponent,
        GeneratedComponent {

}
