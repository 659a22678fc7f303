package FenvoTia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ouvinte dos radios do Wizard: ao escolher o orgao ou o instrumento, mostra nos campos
 * compartilhados os valores guardados desse objeto. Os outros radios guardam apenas o proprio
 * estado, que o Wizard le quando precisa.
 */
public class RadioListener implements ActionListener
{
    private Wizard wizard;

    public RadioListener(Wizard wizard)
    {
        this.wizard = wizard;
    }

    /**
     * Any other radio does nothing here; its state is read later from the Wizard.
     */
    public void actionPerformed(ActionEvent evt)
    {
        // pela origem: jRadioTo tem o mesmo rotulo que jRadioOrg
        if (evt.getSource() == wizard.jRadioOrg)
            wizard.valoresOrgao();
        else if (evt.getSource() == wizard.jRadioInstM)
            wizard.valoresInstr();
    }
}
