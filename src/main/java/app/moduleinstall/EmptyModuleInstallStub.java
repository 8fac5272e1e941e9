/*
 * Member-less stub built on AbstractModuleInstallStub's null-descriptor constructor.
 */
package app.moduleinstall;

public final class EmptyModuleInstallStub extends AbstractModuleInstallStub {
}
