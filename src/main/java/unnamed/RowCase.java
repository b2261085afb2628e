package unnamed;

import com.beltavia.app.tool.Disposable;
import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Кейс, относящийся к одной строке таблицы
 */
public interface RowCase extends Disposable {

    /**
     * Обновляет состояние кейса
     */
    void refresh();

    /**
     * Возвращает текстовое описание данного условия проверки
     *
     * @return строка
     */
    String getLabel();

    /**
     * Добавляет слушателя
     *
     * @param listener слушатель
     */
    void addListener(PropertyChangeListener listener);

    /**
     * Удаляет слушателя
     *
     * @param listener слушатель
     */
    void removeListener(PropertyChangeListener listener);

    /**
     * @return статус
     */
    CheckResult getStatus();

    /**
     * Redeclared from Disposable so it is part of this interface's contract.
     */
    @Override
    void dispose();

    /**
     * @return значение или null
     */
    AbstractValue getPrimaryValue();

    /**
     * @return индекс
     */
    int getIndex();

    /**
     * @return количество компонент
     */
    int getCount();

    /**
     * @return список компонент
     */
    List<AbstractValue> getValues();

    /**
     * Сбрасывает состояние
     */
    void reset();

    /**
     * Has no documented meaning here; it is left to implementations.
     */
    void apply();

    /**
     * @return имя таблицы
     */
    String getTableName();

    /**
     * Задаёт имя таблицы
     *
     * @param message сообщение
     */
    void setTableName(String message);

    /**
     * @return всплывающая подсказка
     */
    String getTooltip();

    /**
     * @param label текстовое описание
     */
    void setLabel(String label);

    /**
     * @return подсказка
     */
    String getHint();

    /**
     * @return состояние
     */
    boolean isEnabled();

    /**
     * @return формат
     */
    TaxAuthority getFormat();

    /**
     * Задаёт новый формат
     *
     * @param format формат
     */
    void setFormat(TaxAuthority format);
}
